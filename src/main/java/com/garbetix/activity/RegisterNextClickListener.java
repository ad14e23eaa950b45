package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

/**
 * Checks the first registration step before moving on. The phone field must still equal the number
 * the code was sent to, and the typed code must match the received CodeBean.
 */
class RegisterNextClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterNextClickListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        // verifyCode holds the phone number saved by RegisterSendCodeClickListener, so editing the
        // number after sending is rejected.
        if (!phone.equals(activity.verifyCode)) {
            ToastUtil.show(activity.context, "请输入短信验证码的手机号~");
        } else if (activity.codeBean == null || !code.equals(activity.codeBean.getCode())) {
            ToastUtil.show(activity.context, "请输入正确验证码~");
        } else {
            Intent intent = new Intent(activity.context,
                    RegisterSubmitctivity.class);
            Bundle bundle = new Bundle();
            // The next screen receives the verified code and phone under these keys.
            bundle.putString("str_code", code);
            bundle.putString("str_phone", phone);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
