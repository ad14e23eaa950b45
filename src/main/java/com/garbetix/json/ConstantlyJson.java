package com.garbetix.Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantlyJson {
	/**
	 * Reads "id" and "name" from each object in the "message" array. A missing key in any element
	 * makes the whole result null, not a shorter list. An empty array yields an empty list.
	 */
	public static List<Map<String, String>> getPageJson(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				// getString throws when the key is missing, so map.put runs only after both reads
				// succeed.
				String id = subJsonObject.getString("id");
				String name = subJsonObject.getString("name");
				
				map.put("id", id);
				map.put("name", name);
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}   
		return list;  
	}
	
	/**
	 * Same input and output as getPageJson.
	 */
	public static List<Map<String, String>> getBrandJson(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String> ();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String id = subJsonObject.getString("id");
				String name = subJsonObject.getString("name");
				
				map.put("id", id);
				map.put("name", name);
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}   
		return list;    
	}
	
	/**
	 * Same shape with "region_id" and "region_name". Callers must check for null, which stands for
	 * a parse failure. An empty list means the array had no entries.
	 */
	public static List<Map<String, String>> getProviceJson(String jsonStr) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String regionId = subJsonObject.getString("region_id");
				String regionName = subJsonObject.getString("region_name");
				
				map.put("region_id", regionId);
				map.put("region_name", regionName);   
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}    
		return list;  
	}
	

	/**
	 * Same input and output as getProviceJson.
	 */
	public static List<Map<String, String>> getCityJson(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String> ();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String regionId = subJsonObject.getString("region_id");
				String regionName = subJsonObject.getString("region_name");
				
				map.put("region_id", regionId);
				map.put("region_name", regionName);
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}  
		return list;  
	} 
}
