/*
 * Receives a POST reply, shows a short notice when its status is 10003, and forwards the raw reply
 * text to the fragment's procurementHandler as message 4100.
 */
package com.garbetix.fragment;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CheckingLoadMoreCallback extends RequestCallBack<String> {
	final PurchaseTrackingFragment fragment;

	CheckingLoadMoreCallback(PurchaseTrackingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e("==onSuccess===str=====>>>>", "" + responseInfo.result);

		String tempJson = responseInfo.result;
		try {
			JSONObject obj = new JSONObject(tempJson);
			int status = obj.getInt("status");
			String message = obj.getString("message");
			// Toast needs a Context, so the notice is skipped when the fragment is no longer
			// attached to an activity.
			if (status == 10003 && fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "亲，别点了，没有数据了！",
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Sent even when the JSON could not be parsed, so the handler gets the raw text for every
		// reply that arrives.
		Message msg = Message.obtain();
		msg.what = 4100;
		msg.obj = tempJson;
		fragment.procurementHandler.sendMessage(msg);

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure only a log line is written; no message is sent, so the handler sees nothing.
		Log.e("=====onFailure=====>>>>", msg);
	}
}
