/*
 * Receives the product-list POST response. On success it logs the body, shows a no-more-data toast
 * when the JSON status is 10003, and forwards the raw string to the fragment's listHandler as
 * message 4099 whether or not parsing succeeded; on failure it only logs, so no message is sent.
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

class ProductListCallback extends RequestCallBack<String> {
    final ProcurementFragment fragment;

    ProductListCallback(ProcurementFragment procurementFragment) {
        this.fragment = procurementFragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> t) {
        Log.e("==onSuccess===str=====>>>>", new StringBuilder(String.valueOf((String) t.result)).toString());
        String str = (String) t.result;
        try {
            JSONObject jsonObject = new JSONObject(str);
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            if (status == 10003) {
                try {
                    // getActivity returns null after the fragment detaches and Toast.makeText then
                    // throws; the catch keeps that from stopping the message below.
                    Toast.makeText(this.fragment.getActivity(), "亲，别点了，没有数据了！", 0).show();
                } catch (Exception e) {
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.what = 4099;
        msg.obj = str;
        this.fragment.listHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("=====onFailure=====>>>>", msg);
    }
}
