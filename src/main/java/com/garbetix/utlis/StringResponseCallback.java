/*
 * xUtils callback used by HttpUtil.postAsync. On success it logs the body and reads status and
 * message into locals only; on failure it logs the exception code and text.
 */
package com.garbetix.utlis;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class StringResponseCallback extends RequestCallBack<String> {

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        //执行成功
        String result = responseInfo.result;
        Log.e("=====onSuccess=====>>>>",result);
        try {
            JSONObject object = new JSONObject(result);
            // getInt and getString throw JSONException when a field is missing or of the wrong
            // type; the exception is only printed.
            int status = object.getInt("status");
            String message = object.getString("message");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        Log.e("=====onFailure=====>>>>",error.getExceptionCode()+":"+msg);
        //执行失败
    }
}
