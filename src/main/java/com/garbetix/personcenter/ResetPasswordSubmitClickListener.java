/*
 * Checks the two password fields and, when they pass, shows the loading dialog and calls
 * ApiRequests.resetMemberPassword with the user name and both values, replying to the activity's
 * handler.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

/**
 *
 *1、未填写信息显示，不能提交
 *2、loadingDialog,修改密码
 *
 */
class ResetPasswordSubmitClickListener implements View.OnClickListener {

	final ResetPasswordActivity activity;
	
	ResetPasswordSubmitClickListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// oldstring comes from newPasswordEdit and newstring from confirmPasswordEdit; they are
		// sent in that order.
		String oldstring = activity.newPasswordEdit.getText().toString().trim();
		String newstring = activity.confirmPasswordEdit.getText().toString().trim();
		
		if (oldstring.equals("")) {
			ToastUtil.showToast(activity.context, "请输入旧密码~");
		} else if (newstring.equals("")) {
			ToastUtil.showToast(activity.context, "请输入新密码~");
		} else if (newstring.length()<6) {
			ToastUtil.showToast(activity.context, "密码长度要6位以上~");
		} else {
			activity.loadingDialog.show();
			ApiRequests.resetMemberPassword(MyApplication.getInstance().getUserBean().getUser_user(), 
					oldstring, newstring, activity.handler);
		}
	}
}
