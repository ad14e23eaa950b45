/*
 * Handles the HTTP response for the tracking fragment's list request. It checks the JSON status
 * and shows a toast when it equals 10003. It then posts the raw body to refreshHandler with what
 * 0x1003. On failure it only logs.
 */
package com.garbetix.fragment;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * 采购擂台
     * @see {@link PurchaseListCallbackAlt}
     */
class PurchaseListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final TrackingFragment fragment;

	PurchaseListCallback(TrackingFragment procurementfragment) {
		fragment = procurementfragment;
	}


	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> paramResponseInfo) {
		Log.e("==onSuccess===str=====>>>>",
				paramResponseInfo.result + "");
		String str = paramResponseInfo.result;
		try {
			JSONObject objson = new JSONObject(str);
			int status = objson.getInt("status");
			// The value is read but not kept. A missing message key throws JSONException, which
			// skips the status check but not the post below.
			objson.getString("message");
			if (status == 10003) {
				try {
					Toast.makeText(
							fragment.getActivity(),
							"亲，别点了，没有数据了！",
							Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 0x1003;
		msg.obj = str;
		fragment.refreshHandler.sendMessage(msg);
	}


	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		Log.e("=====onFailure=====>>>>", msg);
	}
}
