package com.garbetix.activity;

import android.util.Log;
import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.ToastUtil;

/**
 * Validates the password fields on the second registration step and submits the registration.
 * RegisterSubmitHandler handles the reply.
 */
class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterSubmitctivity activity;

    RegisterSubmitClickListener(final RegisterSubmitctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("button_submit_register", "button_submit_register");
        String password = activity.passwordEdit.getText().toString();
        String repeatPassword = activity.repeatPasswordEdit.getText().toString();
        // Checks run in order, and the first failure wins. An empty password with a non-empty
        // repeat reports a mismatch, not a missing password.
        if (!password.equals(repeatPassword)) {
            ToastUtil.show(activity.context, "2次输入密码不一致~");
        } else if (password.equals("")) {
            ToastUtil.show(activity.context, "请输入密码~");
        } else if (password.length() < 6) {
            ToastUtil.show(activity.context, "密码长度要6位以上~");
        } else {
            activity.loadingDialog.show();
            // activity.phone and activity.code must already hold the values carried over from the
            // first step.
            ApiRequests.register(activity.phone, password, activity.code,
                    activity.handler);
        }
    }
}
