/*
 * Parses province and city lists from region replies. getProviceJson and getCityJson run the same
 * steps, turning each element of the "message" array into a map that holds its "region_id" and
 * "region_name" strings. Both return null on a JSONException.
 */
package com.garbetix.Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市的Json
 *
 */
public class ProviceCityJson {

	/**
	 * 省
	 */
	public static List<Map<String, String>> getProviceJson(String jsonData){
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject_city = jsonArray.getJSONObject(i);
				
				// getString also returns numbers as text, so a numeric region_id such as 110000 is
				// stored as "110000".
				String region_id = jsonObject_city.getString("region_id");
				String region_name = jsonObject_city.getString("region_name");
				
				map.put("region_id", region_id);
				map.put("region_name", region_name);
				
				list.add(map);
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, and elements parsed before it are dropped.
		return null;
	}
	
	/**
	 * 市
	 */
	public static List<Map<String, String>> getCityJson(String jsonData){
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject.getJSONArray("message");
			
			// Entries keep the order of the JSON array, so index i in the list matches element i
			// of "message".
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject_city = jsonArray.getJSONObject(i);
				
				String region_id = jsonObject_city.getString("region_id");
				String region_name = jsonObject_city.getString("region_name");
				
				map.put("region_id", region_id);
				map.put("region_name", region_name);
				
				list.add(map);
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
