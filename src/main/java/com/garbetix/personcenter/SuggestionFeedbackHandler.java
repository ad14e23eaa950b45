/*
 * Handles the feedback reply: on what 10002 toasts success and closes the screen, otherwise toasts
 * message.obj cast to String.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

/**
 * 
 * 失败：提示错误消息
 * 成功：提示反馈成功，取消对话框，终结活动
 */
class SuggestionFeedbackHandler extends Handler {

	final SuggestionFeedbackActivity activity;
	
	SuggestionFeedbackHandler(SuggestionFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message message) {
		// Dismissal comes first so the dialog closes on both outcomes.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (message.what == 10002) {
			ToastUtil.showToast(activity.context, "反馈成功~");
			activity.finish();
		} else {
			ToastUtil.showToast(activity.context, (String) message.obj);
		}
	}
}
