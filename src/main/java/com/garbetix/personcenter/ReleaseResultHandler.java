/*
 * Receives the release request's reply: dismisses the loading dialog, then either sets the static
 * needsRefresh flag and closes the form, or toasts the reply text.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

/**
 *取消loadingDialog
 *成功：提示发布成功，标记需要刷新，关闭界面
 *失败：提示错误消息
 */
class ReleaseResultHandler extends Handler {

	final ReleaseActivity activity;
	
	ReleaseResultHandler(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message message) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (message.what == 10002) {
			ReleaseActivity.needsRefresh = 1;
			ToastUtil.showToast(activity.context, "发布成功~");
			activity.finish();
		} else {
			// Any what value other than 10002 is a failure; obj must be a String or the cast
			// throws.
			ToastUtil.showToast(activity.context, (String) message.obj);
		}
	}
}
