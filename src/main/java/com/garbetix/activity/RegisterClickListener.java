/*
 * Opens RegisterActivity from the login screen on tap, building the intent from the login
 * activity's stored context.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册
 */
class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;
    RegisterClickListener(LoginActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
