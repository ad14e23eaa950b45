/*
 * Parses special-paper market replies. getSpecialPaperJson turns each element of the "message"
 * array into a summary map holding id, brand, type, weight and an integer-only price.
 * getSpecialPaperDetailsJson copies fourteen fields of a single "message" object into one map.
 * Decimal trimming here checks for '.' first, so whole numbers pass through unchanged. Both
 * methods return null when org.json throws a JSONException.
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
 * 特种纸相关Json
 */
public class SpecialPaperJson {
	
	/**
	 * 市场特种纸 列表Json
	 * @return 集合
	 */
	public static List<Map<String, String>> getSpecialPaperJson(String jsonData){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject_01.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String id = jsonObject.getString("id");
				String brand_name = jsonObject.getString("brand_name");
				String type_name = jsonObject.getString("type_name");
				String weight = jsonObject.getString("weight");
				
				String price_old = jsonObject.getString("price");
				// Integer part only: "880.00" becomes "880". A price without '.' is kept
				// as it is.
				String price = price_old.indexOf(".") < 0 ? price_old : price_old.substring(0, price_old.indexOf("."));
				
				map.put("id", id);
				map.put("brand_name", brand_name);
				map.put("type_name", type_name);
				map.put("weight", weight);
				map.put("price", price);
				
				list.add(map);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, and the partial list is dropped.
		return null;
		
	}
	
	/**
	 * 市场特种纸 详情Json
	 * @return 集合
	 */
	public static Map<String, String> getSpecialPaperDetailsJson(String jsonData){
		Map<String, String> map = new HashMap<String, String>();
		
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			// Unlike the list reply, "message" here is one object, so getJSONObject is used. An
			// array would throw and lead to null.
			JSONObject jsonObject = jsonObject_01.getJSONObject("message");
			
			String id = jsonObject.getString("id");
			String type_name = jsonObject.getString("type_name");
			String brand_name = jsonObject.getString("brand_name");
			String weight = jsonObject.getString("weight");
			String format = jsonObject.getString("format");
			String rank = jsonObject.getString("rank");
			String province = jsonObject.getString("province");
			String city = jsonObject.getString("city");
			
			String weight_num_old = jsonObject.getString("weight_num");
			// Uses the same guard as the list price: "12.5" gives "12", and "12" stays "12".
			String weight_num = weight_num_old.indexOf(".") < 0 ? weight_num_old : weight_num_old.substring(0, weight_num_old.indexOf("."));
			
			String weight_unit = jsonObject.getString("weight_unit");
			// The detail price is copied with its decimals, so "880.00" stays "880.00", unlike in
			// the list version.
			String price = jsonObject.getString("price");
			String user_name = jsonObject.getString("user_name");
			String user_user = jsonObject.getString("user_user");
			String user_company = jsonObject.getString("user_company");
			
			map.put("id", id);
			map.put("type_name", type_name);
			map.put("brand_name", brand_name);
			map.put("weight", weight);
			map.put("format", format);
			map.put("rank", rank);
			map.put("province", province);
			map.put("city", city);
			map.put("weight_num", weight_num);
			map.put("weight_unit", weight_unit);
			map.put("price", price);
			map.put("user_name", user_name);
			map.put("user_user", user_user);
			map.put("user_company", user_company);
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Clearing the map in the catch makes the single return below yield null, so no partly
			// filled map is returned.
			map = null;
		}
		return map;
		
	}
}
