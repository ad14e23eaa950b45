/*
 * Parses JSON responses about serial records into string maps. parseSerialRecords and
 * parseUserCompanyWeights each build one map per element of the "message" array, and
 * parseStatusMap reads the single object under "message". weight_num values, and price in
 * parseSerialRecords, are cut at the first "." before storing. Each method returns null rather
 * than a partial result when a JSONException occurs.
 */
package com.garbetix.json;

import android.util.Log;

import com.garbetix.utlis.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerialRecordParser {
	/**
	 * Each element needs all fifteen keys read below, and one missing key turns the whole result
	 * into null. An empty array gives an empty list.
	 */
	public static List<Map<String, String>> parseSerialRecords(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		  
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				String serialNumber = subJsonObject.getString("serial_number");
				// The serial number is logged before the rest of the element is read, so the last
				// number logged before a failure shows which element was being parsed.
				Log.e("--serial_number-->>", serialNumber);
				String createTime = DateFormatter.formatDate(subJsonObject.getString("create_time"));
				//品牌名称
				String brandName = subJsonObject.getString("brand_name"); 
				//价格
				String price = subJsonObject.getString("price");
				// Only the text before any "." is kept, so "1234.50" becomes
				// "1234" (cut, not rounded). With no ".", the value is kept as sent.
				int priceLast = price.indexOf(".");
				price = priceLast >= 0 ? price.substring(0, priceLast) : price;
				//重量
				String weightNum = subJsonObject.getString("weight_num");
				int weightLast = weightNum.indexOf(".");
				// "2.5" becomes "2", and ".5" becomes an empty string because the "." is at index
				// 0. A value without "." is kept.
				weightNum = weightLast >= 0 ? weightNum.substring(0, weightLast) : weightNum;
				String weightUnit = subJsonObject.getString("weight_unit");
				
				String province = subJsonObject.getString("province");
				
				String city = subJsonObject.getString("city");
				
				String count = subJsonObject.getString("count");
				
				String weight = subJsonObject.getString("weight");
						
				String format = subJsonObject.getString("format");
				
				// These id fields are stored as strings exactly as read, with no trimming at ".".
				String brand_id = subJsonObject.getString("brand_id");
				
				String page_type = subJsonObject.getString("page_type");
				
				String province_id = subJsonObject.getString("province_id");
				
				String region_id = subJsonObject.getString("region_id");
				
				
				map.put("serial_number", serialNumber);
				map.put("create_time", createTime);
				map.put("brand_name", brandName);
				map.put("price", price);
				map.put("weight_num", weightNum);
				map.put("weight_unit", weightUnit);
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

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}  
		return list;
	}

	/**
	 * Only weight_num is cut here. price is stored as sent, so "980.00" stays "980.00". Each
	 * element needs user_company, weight_num, weight_unit and price.
	 */
	public static List<Map<String, String>> parseUserCompanyWeights(String jsonStr){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		 
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i); 
				
				String userCompany = subJsonObject.getString("user_company");
				String weightNum = subJsonObject.getString("weight_num");
				// A weight_num without "." is kept as sent.
				int flag = weightNum.indexOf(".");
				weightNum = flag >= 0 ? weightNum.substring(0, flag) : weightNum;
				String weightUnit = subJsonObject.getString("weight_unit");
				String price = subJsonObject.getString("price");
				
				map.put("user_company", userCompany);
				map.put("weight_num", weightNum);
				map.put("weight_unit", weightUnit); 
				map.put("price", price);
				
				list.add(map);
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			list = null;
		}    
		return list;
	}

	/**
	 * Copies status0, status2, status5 and status6 from the object under "message", and a missing
	 * one makes the result null.
	 */
	public static Map<String, String> parseStatusMap(String jsonStr){
		Map<String, String> map = new HashMap<String, String>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);        
			JSONObject subJsonObject = jsonObject.getJSONObject("message");
			
			String status0 = subJsonObject.getString("status0");
			String status2 = subJsonObject.getString("status2");
			String status5 = subJsonObject.getString("status5");
			String status6 = subJsonObject.getString("status6");
			
			
			map.put("status0", status0);
			map.put("status2", status2);
			map.put("status5", status5);
			map.put("status6", status6);
			 
		} catch (JSONException e) {  
			e.printStackTrace();  
			// As in the list parsers, null is the only signal of failure, and the exception is
			// printed, not rethrown.
			map = null;
		}   
		
		return map;
	}
}
