/*
 * Reads a profile reply whose "message" is a single object and copies nine of its fields,
 * user_user through mid, into a string map under the same keys. A JSONException, such as one
 * caused by a single missing field, makes the method return null rather than a partial map.
 */
package com.garbetix.Json;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料相关Json
 */
public class PersonDataJson {
	
	/**
	 * 个人资料
	 */
	public static Map<String, String> getPersonDataJson(String jsonData){
		Map<String, String> map = new HashMap<String, String>();
		
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONObject jsonObject = jsonObject_01.getJSONObject("message");
			
			String user_user = jsonObject.getString("user_user");
			String user_company = jsonObject.getString("user_company");
			String trader = jsonObject.getString("trader");
			String trader_phone = jsonObject.getString("trader_phone");
			String user_name = jsonObject.getString("user_name");
			String main = jsonObject.getString("main");
			String city = jsonObject.getString("city");
			String user_mode = jsonObject.getString("user_mode");
			String mid = jsonObject.getString("mid");
			
			map.put("user_user", user_user);
			map.put("user_company", user_company);
			map.put("trader", trader);
			map.put("user_name", user_name);
			map.put("trader_phone", trader_phone);
			map.put("main", main);
			map.put("city", city);
			map.put("user_mode", user_mode);
			map.put("mid", mid);
			
			// With nine distinct keys, the logged size is 9 whenever this line is reached.
			Log.e("---getPersonDataJson--map-", ""+map.size());
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Returning from the catch means the partly filled map is never handed out.
			return null;
		}
		
		return map;
	}

}
