/*
 * Parses page-type JSON into lists of string maps. parsePageTypes walks the "message" array and
 * builds one map per element. parsePageTypeDetail reads its four keys straight from the top-level
 * object and wraps that single map in a one-element list. Both return null on a JSONException,
 * dropping any maps already built.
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

public class PageTypeParser {
	
	public static List<Map<String, String>> parsePageTypes(String jsonStr) {   
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		// Runs before parsing, so it always logs 0.
		Log.e("List<Map<String, String>> list --->>", list.size()+"");
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String pageType = subJsonObject.getString("page_type");
				String brand = subJsonObject.getString("brand");
				 
				String pagerName = subJsonObject.getString("pagername");
				String brandName = subJsonObject.getString("brandname");
				String price = subJsonObject.getString("price");
				// If price contains a ".", only the text before it is kept. Without one,
				// price is kept whole.
				int lastIndex = price.indexOf(".");
				if (lastIndex >= 0) {
					price = price.substring(0, lastIndex);
				}
				
				// fluctuate_status must read as an integer, or a JSONException aborts the list.
				// Appending "" turns it into its decimal text, so 1 becomes "1".
				String fluctuateStatus = subJsonObject.getInt("fluctuate_status")+"";
				
				map.put("page_type", pageType);
				map.put("brand", brand);  
				map.put("pagername", pagerName);
				map.put("brandname", brandName);
				map.put("price", price);
				map.put("fluctuate_status", fluctuateStatus); 
				
				list.add(map);
			}  
			 Log.e("list--->>", list.size()+"");
		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}   

		return list; 
	}
	
	/**
	 * Keys are taken from the root object, not from "message", and price is stored without cutting
	 * at ".".
	 */
	public static List<Map<String, String>> parsePageTypeDetail(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		try {  
			Map<String, String> map = new HashMap<String, String>();  
			JSONObject jsonObject = new JSONObject(jsonStr);  
				
			String pagerName = jsonObject.getString("pagername");
			String brandName = jsonObject.getString("brandname");
			String price = jsonObject.getString("price");
			String fluctuateStatus = jsonObject.getInt("fluctuate_status")+"";
			
			map.put("pagername", pagerName);
			map.put("brandname", brandName);
			map.put("price", price);
			map.put("fluctuate_status", fluctuateStatus);  
			
			list.add(map);
			 // Always logs 1 here, since exactly one map was added.
			 Log.e("list--->>", list.size()+"");
		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}   

		return list; 
	}
}
