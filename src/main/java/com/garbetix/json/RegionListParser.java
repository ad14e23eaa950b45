/*
 * Turns the "message" array of a JSON string into a list of maps holding each element's region_id
 * and region_name. Both methods read the same keys and build identical lists. Each returns an
 * empty list for an empty array and null on malformed JSON or a missing key.
 */
package com.garbetix.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionListParser {
	/**
	 * Element order is kept, so index i in the result matches index i in the "message" array.
	 */
	public static List<Map<String, String>> parseRegionList(String jsonStr) {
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
			// Because null replaces the maps read so far, a failed parse can be told apart from an
			// empty region list.
			list = null;
		}   
		return list;  
	} 
	
	/**
	 * Same input and result as parseRegionList above and as ConstantlyJson.getProviceJson.
	 */
	public static List<Map<String, String>> parseRegionListV2(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String region_id = subJsonObject.getString("region_id");
				String region_name = subJsonObject.getString("region_name");
				
				map.put("region_id", region_id);
				map.put("region_name", region_name);
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		} 
		return list;
	}
}
