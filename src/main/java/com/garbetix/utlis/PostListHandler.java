/*
 * Turns the reply to HttpRequestManager.postList into one Message for the caller's Handler. Gson
 * converts each element of the JSON body's "data" array to clazz. The Message's what is the
 * numeric "status"; obj is that list for status 10002 with non-empty data, otherwise the "message"
 * text. Any parse or conversion error becomes what 404 with a fixed text.
 */
package com.garbetix.utlis;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garbetix.bean.JsonNewBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class PostListHandler implements HttpUtil2.HttpCallback
{
  final HttpRequestManager manager;
  private final Handler handler;
  private final Class clazz;

  PostListHandler(HttpRequestManager manager,Handler handler, Class clazz)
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
      JsonNewBean jsonBean = new JsonNewBean();
      JSONObject jsonObj = new JSONObject(buffer.toString());
      jsonBean.setMessage(jsonObj.optString("message"));
      jsonBean.setStatus(jsonObj.optString("status"));
      // An absent "data" yields "", which skips conversion; status 10002 then delivers the message
      // text instead of a list.
      String jsonData = jsonObj.optString("data");
      ArrayList datas = new ArrayList();
      if (!TextUtils.isEmpty(jsonData))
      {
        // 把Gson串解析为List对象
        PostListTypeToken typeToken = new PostListTypeToken(this);
        Type type = typeToken.getType();
        Gson listGson = new Gson();
        // A non-array or malformed "data" throws here straight to the outer catch, so the status
        // is lost and what is 404.
        Iterator iterator = ((ArrayList<JsonObject>)listGson.fromJson(jsonData, type)).iterator();
        while (iterator.hasNext())
        {
          JsonObject jsonObject = (JsonObject)iterator.next();
          this.clazz.newInstance();
          datas.add(gson.fromJson(jsonObject, this.clazz));
        }
      }
      if (jsonBean.getStatus().equals("10002"))
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        if (!TextUtils.isEmpty(jsonData))
          message.obj = datas;
        else
          message.obj = jsonBean.getMessage();
      }else
      {
        // For example, status "10001" gives what 10001, while an empty or non-numeric status
        // throws and ends as 404.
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
