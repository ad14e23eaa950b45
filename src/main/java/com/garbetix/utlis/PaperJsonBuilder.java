/*
 * Builds {"data":[...]} from PaperBean objects, one element per bean holding pagetype_id and
 * brand_id as strings. Returns "" on JSONException; an empty list gives {"data":[]}.
 */
package com.garbetix.utlis;

import android.util.Log;

import com.garbetix.bean.PaperBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * jsone 格式化类
 *
 */
public class PaperJsonBuilder {
    /** json list 自己定义实体类参数 */
    public static String toJson(List<PaperBean> list1) {
        try {
            JSONObject JSONObject = new JSONObject();
            JSONArray array = new JSONArray();
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < list1.size(); i++) {
                // The same map is refilled on each pass and new JSONObject(map) takes its entries
                // at that moment. For example, beans (1,2) and (3,4) give two elements with
                // pagetype_id "1", brand_id "2" and "3", "4".
                map.put("pagetype_id", list1.get(i).getPagetype_id()+"");
                map.put("brand_id", list1.get(i).getBrand_id()+"");
                array.put(new JSONObject(map));
            }
            JSONObject.put("data", array);
            Log.i("kkkkkkk","object----"+JSONObject.toString());
            return JSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
