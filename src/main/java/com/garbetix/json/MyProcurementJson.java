/*
 * Converts three kinds of procurement replies into string maps for display. getMyProcurementJson
 * and getShowProcurementJson each walk the "message" array and build one map per element. The
 * first of these also passes the time through ForMatTime.formattime and turns the review code into
 * a label. getStatusJson reads four counters from a single "message" object. Each method returns
 * null instead of throwing when org.json reports a JSONException, and drops anything parsed so
 * far.
 */
package com.garbetix.Json;

import android.util.Log;

import com.garbetix.utlis.ForMatTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 相关Json
 */
public class MyProcurementJson {
	
	/**
	 * 我要操作 对应中 【采购】 【我的采购】 Json
	 */
	public static List<Map<String, String>> getMyProcurementJson(String jsonData){
		
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject_01.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String serial_number = jsonObject.getString("serial_number");
				Log.e("--serial_number-->>", serial_number);
				String time_old = jsonObject.getString("create_time");
				String create_time = ForMatTime.formattime(time_old);
				
				// Maps review codes to labels by exact string match: "0" becomes 未审核 (not
				// reviewed), "1" becomes 已审核 (reviewed) and "2" becomes 失真 (distorted). Any other
				// code, including " 1" or "01", leaves null under "is_check".
				String is_check_status = jsonObject.getString("is_check");
				String is_check = null;
				if(is_check_status.equals("0")){
					is_check = "未审核";
				}else if(is_check_status.equals("1")){
					is_check = "已审核";
				}else if(is_check_status.equals("2")){
					is_check = "失真";
				}
				
				String brand_name = jsonObject.getString("brand_name");
				
				String price_num = jsonObject.getString("price");
				// Keeps only the digits before the first '.', so "3500.00" becomes "3500".
				// "weight_num" below is cut the same way.
				String price = price_num.substring(0, price_num.indexOf("."));
				
				String getWeightNum = jsonObject.getString("weight_num");
				String weight_num = getWeightNum.substring(0, getWeightNum.indexOf(".")); 
				
				String weight_unit = jsonObject.getString("weight_unit");
				
				String province = jsonObject.getString("province");
				String city = jsonObject.getString("city");
				
				// The remaining fields go into the map unformatted, under the same keys they have
				// in the JSON.
				String count = jsonObject.getString("count");
				String weight = jsonObject.getString("weight");
				String format = jsonObject.getString("format");
				String brand_id = jsonObject.getString("brand_id");
				String page_type = jsonObject.getString("page_type");
				String province_id = jsonObject.getString("province_id");
				String region_id = jsonObject.getString("region_id");
				
				map.put("serial_number", serial_number);
				map.put("create_time", create_time);
				map.put("is_check", is_check);
				map.put("brand_name", brand_name);
				map.put("price", price);
				map.put("weight_num", weight_num);
				map.put("weight_unit", weight_unit);
				map.put("province", province);
				map.put("city", city);
				map.put("count", count);
				map.put("weight", weight);
				map.put("format", format);
				map.put("brand_id", brand_id);
				map.put("page_type", page_type);
				map.put("province_id", province_id);
				map.put("region_id", region_id);
				
				list.add(map);
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, such as a missing key in any one element, and the
		// whole list is then discarded.
		return null;
	}

	/**
	 * 首页部分显示的采购信息
	 */
	public static List<Map<String, String>> getShowProcurementJson(String jsonData){
		
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject_01.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String user_company = jsonObject.getString("user_company");
				String getWeight_num = jsonObject.getString("weight_num");
				// Only "weight_num" is trimmed here. "price" stays as sent, so "3500.00" is passed
				// on with its decimals, unlike in getMyProcurementJson.
				String weight_num = getWeight_num.substring(0, getWeight_num.indexOf("."));
				String weight_unit = jsonObject.getString("weight_unit");
				String price = jsonObject.getString("price");
				
				map.put("user_company", user_company);
				map.put("weight_num", weight_num);
				map.put("weight_unit", weight_unit);
				map.put("price", price);
					
				list.add(map);
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 我要操作 对应中 【采购】 【当前状态】 各项状态数量  Json
	 */
	public static Map<String, String> getStatusJson(String jsonData){
		
		Map<String, String> map = new HashMap<String, String>();
		
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			// Here "message" must be a single object, not an array; getJSONObject throws a
			// JSONException otherwise, and the method returns null.
			JSONObject jsonObject = jsonObject_01.getJSONObject("message");
			
			// Only these four counters are read. Other keys in the object are ignored, and a
			// missing counter makes the method return null.
			String status0 = jsonObject.getString("status0");
			String status2 = jsonObject.getString("status2");
			String status5 = jsonObject.getString("status5");
			String status6 = jsonObject.getString("status6");
			
			map.put("status0", status0);
			map.put("status2", status2);
			map.put("status5", status5);
			map.put("status6", status6);
			
			return map;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
