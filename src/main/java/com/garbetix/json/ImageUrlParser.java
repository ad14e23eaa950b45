/*
 * Reads the "message" array of a JSON string into a list of maps, each holding an element's "url"
 * and "img" strings. An empty array gives an empty list, while malformed JSON or a missing key
 * gives null.
 */
package com.garbetix.json;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUrlParser {
	
	public static List<Map<String, String>> parseImageUrls(String jsonStr) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String url = subJsonObject.getString("url");
				String img = subJsonObject.getString("img");
				
				map.put("url", url);
				map.put("img", img);
				
				list.add(map);
			}  
			// Logs the parsed count at error level under the tag "list--->>".
			Log.e("list--->>", list.size()+"");
		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		} 
		return list;  
	}
}
