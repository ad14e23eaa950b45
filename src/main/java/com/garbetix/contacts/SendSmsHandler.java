package com.garbetix.contacts;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

/**
 * 短信发送记录的结果：成功提示并关闭界面，失败提示错误消息
 */
class SendSmsHandler extends Handler {

	final SendSMSActivity activity;

	SendSmsHandler(SendSMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.smsHelper != null) {
			activity.smsHelper.dismiss();
		}
		if (msg.what == 10002) {
			ToastUtil.showToast(activity.context, "短信发送成功~");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, (String) msg.obj);
		}
	}
}
