/*
 * Reads the user profile object under "message" of a JSON string into a map of nine string fields
 * keyed by their JSON names. It returns null if the text is malformed, "message" is not an object,
 * or any of the nine keys is missing.
 */
package com.garbetix.json;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoParser {
	
	public static Map<String, String> parsePersonInfo(String jsonStr){
		Map<String, String> map = new HashMap<String, String>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);        
			JSONObject subJsonObject = jsonObject.getJSONObject("message");
			
			String user_user = subJsonObject.getString("user_user");
			
			String user_company = subJsonObject.getString("user_company");
					
			String trader = subJsonObject.getString("trader");
			
			String trader_phone = subJsonObject.getString("trader_phone");
			
			String user_name = subJsonObject.getString("user_name");
			
			String main = subJsonObject.getString("main");
			
			String city = subJsonObject.getString("city");
			
			String user_mode = subJsonObject.getString("user_mode");
			
			String mid = subJsonObject.getString("mid");
			
			map.put("user_user", user_user);
			map.put("user_company", user_company);
			map.put("trader", trader);
			map.put("user_name", user_name);
			map.put("trader_phone", trader_phone);
			map.put("main", main);
			map.put("city", city);
			map.put("user_mode", user_mode);
			map.put("mid", mid);
			// On success this logs 9, the number of distinct keys put above, at error level.
			Log.e("---getPersonDataJson--map-", map.size()+"");
		} catch (JSONException e) {  
			e.printStackTrace();  
			map = null;
		}   
		return map;
	}
}
