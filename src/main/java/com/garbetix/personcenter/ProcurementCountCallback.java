/*
 * Receives the HTTP reply for the procurement count request and forwards its body text to the
 * activity's handler as a message with what 4101, so the UI work runs on that handler's thread.
 */
package com.garbetix.personcenter;

import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProcurementCountCallback extends RequestCallBack<String> {

	final MyProcurementActivity activity;

	ProcurementCountCallback(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("==is_count===str=====>>>>", (responseInfo.result) + "");

		String str = responseInfo.result;
		Message message = Message.obtain();
		message.what = 4101;
		message.obj = str;
		activity.handler.sendMessage(message);
	}

	/**
	 * Failures are only logged; no message is sent to the handler in that case.
	 */
	@Override
	public void onFailure(HttpException arg0, String str) {
		Log.e("=====onFailure===is_count==>>>>", str);
	}

}
