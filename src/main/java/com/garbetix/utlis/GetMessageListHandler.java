/*
 * Turns the reply to HttpRequestManager.getMessageList into one Message for the caller's Handler.
 * Here the list lives in the "message" field, and Gson converts each element to clazz. The
 * Message's what is the numeric status, and obj is the list for status 10002 with a non-empty
 * message. If the message cannot be parsed as a list, the status switches to 10086 and the raw
 * text is delivered; other errors give what 404.
 */
package com.garbetix.utlis;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garbetix.bean.JsonBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class GetMessageListHandler implements HttpUtil2.HttpCallback
{
  final HttpRequestManager manager;
  private final Handler handler;
  private final Class clazz;

  GetMessageListHandler(HttpRequestManager manager,Handler handler, Class clazz)
  {
    this.manager = manager;
    this.handler = handler;
    this.clazz = clazz;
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
      jsonBean.setStatus(jsonObj.optString("status"));
      // An absent "message" gives "", which skips the parse; on status 10002, obj then becomes a
      // fixed text.
      String jsonData = jsonObj.optString("message");
      ArrayList datas = new ArrayList();
      try
      {
        if (!TextUtils.isEmpty(jsonData))
        {
          // 把Gson串解析为List对象
          GetMessageListTypeToken typeToken = new GetMessageListTypeToken(this);
          Type type = typeToken.getType();
          Gson listGson = new Gson();
          Iterator iterator = ((ArrayList<JsonObject>)listGson.fromJson(jsonData, type)).iterator();
          while (iterator.hasNext())
          {
            JsonObject jsonObject = (JsonObject)iterator.next();
            this.clazz.newInstance();
            datas.add(gson.fromJson(jsonObject, this.clazz));
          }
        }
      }
      catch (Exception e)
      {
        // message不是列表时按普通提示处理
        jsonBean.setStatus("10086");
        // For example, status 10001 with message "expired" fails as a list, so what becomes 10086
        // and obj is "expired". A server status of 10002 is overwritten the same way.
        jsonBean.setMessage(jsonData);
      }
      if (jsonBean.getStatus().equals("10002"))
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        if (!TextUtils.isEmpty(jsonData))
          message.obj = datas;
        else
          message.obj = "\u6682\u65e0\u6570\u636e~";
      }else
      {
        // An empty or non-numeric status makes Integer.valueOf throw into the outer catch, giving
        // 404.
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
