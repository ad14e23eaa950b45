/*
 * Checks the new password pair on the reset screen. If it passes, it shows the loading dialog and
 * sends the reset request with the activity's phone and verification code.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.ToastUtil;

class ForgetPasswordSubmitClickListener implements View.OnClickListener {

	final ForgetPasswordSubmitActivity activity;

	ForgetPasswordSubmitClickListener(ForgetPasswordSubmitActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//新密码
		String newPassword=activity.newPasswordEdit.getText().toString().trim();
		//确认密码
		String confirmPassword=activity.confirmPasswordEdit.getText().toString().trim();
		
		// Checked before the length rule so an empty field gets its own message, even though it is
		// also shorter than 6.
		if(newPassword.equals("")){
			ToastUtil.show(activity.context, "请输入密码~");
			return;
		}
		// Length is counted after trimming: " abc12 " becomes abc12, length 5, and is rejected.
		if(newPassword.length()<6){
			ToastUtil.show(activity.context, "密码长度要6位以上~");
			return;
		}
		if(!confirmPassword.equals(newPassword)){
			ToastUtil.show(activity.context, "输入的密码不一致~");
			return;
		}
		//显示dialog
		activity.loadingDialog.show();
		//提交修改
		ApiRequests.resetPassword(activity.phone, activity.verifyCode, newPassword, activity.handler);
		
	}
}
