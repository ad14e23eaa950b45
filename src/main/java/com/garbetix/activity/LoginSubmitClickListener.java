/*
 * Validates the phone and password typed on the login screen and, if they pass, shows the loading
 * dialog and starts the login request with the activity's handler as the reply target.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.ToastUtil;

/**
 * 登录点击监听
 */
class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        // Checks run in order: empty phone, phone format, empty password; the first failure toasts
        // and returns, so no request is sent.
        if (phone.equals("")) {
            ToastUtil.show(activity.context, "请输入登录手机号~");
            return;
        }else if (!NumberFormatUtils.isValidPhone(phone)) {
            ToastUtil.show(activity.context, "请输入正确手机号~");
            return;
        }else if (password.equals("")){
            ToastUtil.show(activity.context, "请输入密码~");
            return;
        }
        activity.loadingDialog.show();
        // The password goes through PasswordEncoder before sending, and the reply arrives later on
        // activity.handler.
        ApiRequests.login(phone, PasswordEncoder.encode(password), activity.handler);
        return;
    }
}
