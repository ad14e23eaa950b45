/*
 * Sends the user to the password-change screen when the application object reports a signed-in
 * user, and to the login screen otherwise.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;

/**
 * 修改密码
 *

 */
class SetResetPasswordClickListener implements View.OnClickListener {

	final SetActivity activity;
	
	SetResetPasswordClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Login state is read at click time, so a logout earlier in the session routes to login.
		if (MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity.getApplicationContext(), ResetPasswordActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
			activity.startActivity(intent);
		}
	}
}
