/*
 * Turns an ad-list JSON reply into a list of maps, one for each element of its "message" array,
 * each holding that element's "url" and "img" strings.
 */
package com.garbetix.Json;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页图片广告链接相关Json
 */
public class AdvertisementJson {
	
	/**
	 * 首页图片广告链接Json
	 * @return 集合
	 */
	public static List<Map<String, String>> getAdvertisementJson(String jsonData){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject_01.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String url = jsonObject.getString("url");
				String img = jsonObject.getString("img");
				
				map.put("url", url);
				map.put("img", img);
				
				list.add(map);
			}
			Log.e("list--->>", ""+list.size());
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, such as a missing "message" or an element without
		// "img". Elements parsed before the failure are dropped and the caller gets null.
		return null;
		
	}

}
