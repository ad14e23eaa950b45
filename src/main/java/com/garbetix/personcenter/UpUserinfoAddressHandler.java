/*
 * Handles the region-update reply: the loading dialog is dismissed first, then on what 10002 the
 * shown address text is saved into the user and handed to the application object before the screen
 * closes; other values toast message.obj.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

/**
 * 失败：提示错误消息
 *成功：提示修改成功，更新本地用户信息，activity销毁
 */
class UpUserinfoAddressHandler extends Handler {

	final UpUserinfoAdderssActivity activity;
	
	UpUserinfoAddressHandler(UpUserinfoAdderssActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message message) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (message.what == 10002) {
			ToastUtil.showToast(activity.context, "修改成功~");
			//成功之后更新本地地址
			activity.user.setProvinceCityName(activity.addressText.getText().toString().trim());
			MyApplication.getInstance().setUser(activity.user);
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, (String) message.obj);
		}
	}
}
