/*
 * Handles the password-reset reply and closes the loading dialog if present. On what 10002 it
 * toasts and finishes both this screen and the earlier ForgetPasswordActivity, reached through its
 * static instance. Other replies are toasted.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

class ForgetPasswordSubmitHandler extends Handler {

	final ForgetPasswordSubmitActivity activity;

	ForgetPasswordSubmitHandler(ForgetPasswordSubmitActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
		}
		if (msg.what==10002) {
		
			ToastUtil.show(activity.context, "重置密码成功，请用新密码登录~");
			ForgetPasswordActivity.instance.finish();
			activity.finish();
			
			
		}else {
			ToastUtil.show(activity.context, (String)msg.obj);
		}
	
	}

}
