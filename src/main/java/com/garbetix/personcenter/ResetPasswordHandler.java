/*
 * Handles the password-reset reply: the loading dialog is dismissed first on every path, then what
 * 10002 toasts success and closes the screen, while any other value toasts message.obj as a
 * String.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

/**
 *
 *失败：提示错误信息
 *成功：取消loadingDialog，提示重置成功，界面销毁
 */
class ResetPasswordHandler extends Handler {

	final ResetPasswordActivity activity;
	
	ResetPasswordHandler(ResetPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message message) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (message.what == 10002) {
			ToastUtil.showToast(activity.context, "重置密码成功");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, (String) message.obj);
		}
	}
}
