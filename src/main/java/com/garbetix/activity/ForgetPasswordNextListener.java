/*
 * Validates the verification step before moving on. The typed phone must equal the number the code
 * was sent to, which ForgetPasswordSendCodeListener records on the activity. The typed code must
 * equal the code in the CodeBean stored by ForgetPasswordHandler. Only then does it start
 * ForgetPasswordSubmitActivity with both values.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

class ForgetPasswordNextListener implements View.OnClickListener
{

    final ForgetPasswordActivity activity;

    ForgetPasswordNextListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        String strCode = activity.codeEdit.getText().toString();
        String strPhone = activity.phoneEdit.getText().toString();
        // Editing the phone field after sending the code fails here, because the stored number no
        // longer matches.
        if (!strPhone.equals(activity.phone))
        {

            ToastUtil.show(activity.context, "请输入短信验证码的手机号~");

        } else if (activity.codeBean == null || !strCode.equals(activity.codeBean.getCode()))
        {
            // Also covers a null codeBean, which is tested first so getCode is never called on
            // null.
            ToastUtil.show(activity.context, "请输入正确验证码~");
        } else
        {

            Intent intent = new Intent(activity.context, ForgetPasswordSubmitActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("str_code", strCode);
            bundle.putString("str_phone", strPhone);
            intent.putExtras(bundle);

            activity.startActivity(intent);
        }

    }
}
