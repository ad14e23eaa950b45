/*
 * Turns the reply to HttpRequestManager.postMessageObject into one Message for the caller's
 * Handler; the payload is a single object in "message". On status 10002, one surrounding pair of
 * brackets is stripped. If isStringData is set, Gson parses the rest into clazz; otherwise a fresh
 * clazz instance is sent. A parse failure switches the status to 10086 and sends the raw message;
 * other errors give what 404.
 */
package com.garbetix.utlis;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbetix.bean.JsonBean;

import org.json.JSONObject;

class PostMessageObjectHandler implements HttpUtil2.HttpCallback {
    final HttpRequestManager manager;
    private final Handler handler;
    private final Class clazz;
    private final boolean isStringData;

    PostMessageObjectHandler(HttpRequestManager manager,Handler handler, Class clazz,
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
      JsonBean jsonBean = new JsonBean();
      JSONObject jsonObj = new JSONObject(buffer.toString());
      jsonBean.setMessage(jsonObj.optString("message"));
      jsonBean.setStatus(jsonObj.optString("status"));
      Object object = null;
      String jsonData = "";
      if (jsonBean.getStatus().equals("10002"))
      {
        jsonBean.setMessage(jsonObj.optString("message"));
        // 去掉数据两端的括号，用于Gson解析
        if (!TextUtils.isEmpty(jsonBean.getMessage()))
          if (jsonBean.getMessage().substring(0, 1).equals("["))
          {
            String old = jsonBean.getMessage();
            jsonData = old.substring(1, old.length() - 1);
          }else
          {
            jsonData = jsonBean.getMessage();
          }
        // clazz needs an accessible no-arg constructor; otherwise the error ends in the outer
        // catch as 404.
        object = this.clazz.newInstance();
        if ((this.isStringData) && (!TextUtils.isEmpty(jsonData)))
          try
          {
            object = gson.fromJson(jsonData, this.clazz);
          }
          catch (Exception parseException)
          {
            jsonBean.setStatus("10086");
            object = jsonBean.getMessage();
          }
      }
      if (jsonBean.getStatus().equals("10002"))
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        // An empty jsonData sends a fixed text even when the status is 10002.
        if (!TextUtils.isEmpty(jsonData))
          message.obj = object;
        else
          message.obj = "\u6682\u65e0\u6570\u636e~~";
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
