/*
 * Turns a JSON response string into string maps: parseBrandTypes reads the array under "message"
 * into one map per element, and parseBrandTypeDetail reads the single object under "message" into
 * one map. Both methods copy fixed keys under the same names and shorten some decimal values to
 * their integer part. Either method returns null, not a partial result, when the text is not valid
 * JSON or a required key is missing, so callers must check for null before use.
 */
package com.garbetix.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandTypeParser {
	/**
	 * Each element must carry id, brand_name, type_name, weight and price, and one missing key
	 * aborts the whole list. An empty "message" array gives an empty list, not null.
	 */
	public static List<Map<String, String>> parseBrandTypes(String jsonStr) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				
				String id = subJsonObject.getString("id"); 
				String brandName = subJsonObject.getString("brand_name");
				String typeName = subJsonObject.getString("type_name");
				String weight = subJsonObject.getString("weight");
				String price = subJsonObject.getString("price");
				
				//过滤前的price
				int lastIndex = price.indexOf(".");
				// price keeps only the text before the first ".", so "3500.00" becomes "3500". A
				// price with no "." is kept as sent.
				if (lastIndex >= 0) {
					price = price.substring(0, lastIndex);
				}
			    
				// The map keys repeat the JSON key names, so code reading these maps uses the
				// server's names.
				map.put("id", id);
				map.put("brand_name", brandName);
				map.put("type_name", typeName);
				map.put("weight", weight);
				map.put("price", price);
				 
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			// The maps built so far are dropped, so any parse error shows up only as null, with
			// the stack trace printed.
			list = null;
		}  
		return list;
	} 

	/**
	 * Reads fourteen keys from the object under "message". If "message" is not an object or any
	 * key is missing, the result is null.
	 */
	public static Map<String, String> parseBrandTypeDetail(String jsonStr) {
		Map<String, String> map = new HashMap<String, String>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);        
			JSONObject subJsonObject = jsonObject.getJSONObject("message");
			
			String id = subJsonObject.getString("id");
			
			String typeName = subJsonObject.getString("type_name");
					
			String brandName = subJsonObject.getString("brand_name");
			
			String weight = subJsonObject.getString("weight");
			
			String format = subJsonObject.getString("format");
			
			String rank = subJsonObject.getString("rank");
			
			
			String province = subJsonObject.getString("province");
			
			String city = subJsonObject.getString("city");
			
			String weightNum = subJsonObject.getString("weight_num");
			
			// "12.000" becomes "12". A weight_num with no "." is kept as sent.
			int weightNumLast = weightNum.indexOf(".");
			if (weightNumLast >= 0) {
				weightNum = weightNum.substring(0, weightNumLast);
			}
			
			String weightUnit = subJsonObject.getString("weight_unit");
			
			// Unlike weight_num, price is stored exactly as sent, so "3500.00" stays "3500.00".
			String price = subJsonObject.getString("price");
			
			String userName = subJsonObject.getString("user_name");
			
			String user = subJsonObject.getString("user_user");
			
			String userCompany = subJsonObject.getString("user_company");
			
			map.put("id", id);
			map.put("type_name", typeName);
			map.put("brand_name", brandName);
			map.put("weight", weight);
			map.put("format", format);
			map.put("rank", rank);
			map.put("province", province);
			map.put("city", city);
			map.put("weight_num", weightNum);
			map.put("weight_unit", weightUnit);
			map.put("price", price);
			map.put("user_name", userName);  
			map.put("user_user", user);
			map.put("user_company", userCompany);
			
		} catch (JSONException e) {  
			e.printStackTrace();  
			map = null;
		}    
		return map;
	} 
}
