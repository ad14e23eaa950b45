package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.utlis.ToastUtil;

/**
 * Starts the first registration step: it validates the phone number, remembers it and asks the
 * server to send a code. RegisterHandler handles the reply.
 */
class RegisterSendCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSendCodeClickListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        if (!NumberFormatUtils.isPhoneNumber(phone)) {
            ToastUtil.show(activity.context, "请输入正确手机号~");
        } else {
            // The number is saved before the request so RegisterNextClickListener can later
            // confirm the phone field was not changed.
            activity.verifyCode = phone;
            // The dialog is shown here and dismissed by RegisterHandler.
            activity.loadingDialog.show();
            ApiRequests.sendCode("1", phone, activity.handler);
        }
    }
}
