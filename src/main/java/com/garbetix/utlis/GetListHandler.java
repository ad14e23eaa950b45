/*
 * Turns the reply to HttpRequestManager.getList into one Message for the caller's Handler. Gson
 * converts each element of the JSON body's "data" array into an instance of clazz. The Message's
 * what is the numeric "status". Its obj is that list when the status is 10002 and data is
 * non-empty; otherwise obj is the "message" text. Any parse or conversion error becomes what 404
 * with a fixed text.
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

class GetListHandler implements HttpUtil2.HttpCallback {
    final HttpRequestManager manager;
    private final Handler handler;
    private final Class clazz;

    GetListHandler(HttpRequestManager manager,Handler handler, Class clazz) {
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
      // optString gives "" when "data" is absent, so the list step is skipped; an array value
      // comes back as its JSON text.
      String jsonData = jsonObj.optString("data");
      ArrayList datas = new ArrayList();
      Object obj;
      if (!TextUtils.isEmpty(jsonData))
      {
        // 把Gson串解析为List对象
        GetListTypeToken typeToken = new GetListTypeToken(this);
        Type type = typeToken.getType();
        Gson listGson = new Gson();
        ArrayList jsonObjects = (ArrayList)listGson.fromJson(jsonData, type);
        JsonObject jsonObject;
        // The body fetches each element and the update clause converts it to clazz, so the list
        // keeps server order. A non-array "data" or a failed conversion throws to the outer catch.
        for (Iterator iterator = jsonObjects.iterator(); iterator.hasNext(); datas.add(gson.fromJson(jsonObject, this.clazz)))
        {
          jsonObject = (JsonObject)iterator.next();
          obj = this.clazz.newInstance();
        }
      }
      // A missing status is "", which fails this test and then makes Integer.valueOf throw,
      // leading to the 404 path.
      if (jsonBean.getStatus().equals("10002"))
      {
        message.what = Integer.valueOf(jsonBean.getStatus()).intValue();
        if (!TextUtils.isEmpty(jsonData))
          message.obj = datas;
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
