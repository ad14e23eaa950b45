/*
 * Turns the reply to HttpRequestManager.postObject into one Message for the caller's Handler; the
 * payload is a single object in "data". On status 10002, one surrounding pair of brackets is
 * stripped. If isStringData is set, Gson parses the rest into clazz; otherwise a fresh clazz
 * instance is sent. The Message's what is the numeric status, and any error, including a Gson
 * failure, gives what 404.
 */
package com.garbetix.utlis;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbetix.bean.JsonNewBean;

import org.json.JSONObject;

class PostObjectHandler implements HttpUtil2.HttpCallback {
    final HttpRequestManager manager;
    private final Handler handler;
    private final Class clazz;
    private final boolean isStringData;

    PostObjectHandler(HttpRequestManager manager,Handler handler, Class clazz,
			final boolean isStringData) {
        this.manager = manager;
        this.handler = handler;
        this.clazz = clazz;
        this.isStringData = isStringData;
    }

    @Override
    public void onResult(int statusCode, String buffer)
  {
    Message message = this.handler.obtainMessage();
    try
    {
      Gson gson = new Gson();
      JsonNewBean jsonBean = new JsonNewBean();
      JSONObject jsonObj = new JSONObject(buffer.toString());
      jsonBean.setMessage(jsonObj.optString("message"));
      jsonBean.setStatus(jsonObj.optString("status"));
      Object obj = null;
      String jsonData = "";
      if (jsonBean.getStatus().equals("10002"))
      {
        jsonBean.setData(jsonObj.optString("data"));
        // 去掉数据两端的括号，用于Gson解析
        if (!TextUtils.isEmpty(jsonBean.getData()))
          if (jsonBean.getData().substring(0, 1).equals("["))
          {
            String old = jsonBean.getData();
            jsonData = old.substring(1, old.length() - 1);
          }else
          {
            jsonData = jsonBean.getData();
          }
        // Created even when isStringData is false, so clazz needs an accessible no-arg constructor
        // or the request ends as 404.
        obj = this.clazz.newInstance();
        if ((this.isStringData) && (!TextUtils.isEmpty(jsonData)))
          obj = gson.fromJson(jsonData, this.clazz);
      }
      if (jsonBean.getStatus().equals("10002"))
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        // An empty jsonData with status 10002 sends the message text instead of an object.
        if (!TextUtils.isEmpty(jsonData))
          message.obj = obj;
        else
          message.obj = jsonBean.getMessage();
      }else
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        message.obj = jsonBean.getMessage();
      }
    }
    catch (Exception e)
    {
      message.what = 404;
      message.obj = "\u7f51\u7edc\u5f02\u5e38\uff01";
    }
    this.handler.sendMessage(message);
  }

  @Override
  public void onStatusCode(int statusCode)
  {
    Message message = this.handler.obtainMessage();
    message.what = statusCode;
    message.obj = "\u901a\u8baf\u9519\u8bef\uff01";
    this.handler.sendMessage(message);
  }
}
