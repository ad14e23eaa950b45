/*
 * Processes the HTTP response for the checking fragment's list request. It reads status and
 * message from the JSON body and shows a toast for status 10003. It then posts the raw body to
 * refreshHandler with what 0x1003. Failures are only logged.
 */
package com.garbetix.fragment;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * 采购管理
     * @see {@link PurchaseListCallback}
     */
class PurchaseListCallbackAlt extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
	final CheckingFragment fragment;

	PurchaseListCallbackAlt(CheckingFragment procurementlistfragment) {
		fragment = procurementlistfragment;
	}


	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> paramResponseInfo) {
		Log.e("==onSuccess===str=====>>>>",
				paramResponseInfo.result + "");
		String str = paramResponseInfo.result;
		try {
			JSONObject objson = new JSONObject(str);
			int status = objson.getInt("status");
			objson.getString("message");
			if (status == 10003) {
				// Any exception while showing the toast, such as one from a null activity, is
				// dropped so the message below is still posted.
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
