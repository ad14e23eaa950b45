/*
 * Handles the response for the tracking fragment's load-more request. The JSON status is checked
 * for 10003 to show a toast. The raw body then goes to loadMoreHandler with what 0x1004 whatever
 * the status was.
 */
package com.garbetix.fragment;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * 上拉操作请求
     */
class PurchaseRefreshCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final TrackingFragment fragment;

	PurchaseRefreshCallback(TrackingFragment procurementfragment) {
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
			// Throws JSONException when message is absent, which skips the status check but not
			// the post below.
			objson.getString("message");
			if (status == 10003) {
				Toast.makeText(fragment.getActivity(),
						"亲，别点了，没有数据了！", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Message msg = Message.obtain();
		msg.what = 0x1004;
		msg.obj = str;
		fragment.loadMoreHandler.sendMessage(msg);
	}


	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		Log.e("=====onFailure=====>>>>", msg);
	}
}
