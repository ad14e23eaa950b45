/*
 * Opens ForgetPasswordActivity from the login screen when its forgot-password control is tapped,
 * building the intent from the login activity's stored context.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 忘记密码点击监听
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
