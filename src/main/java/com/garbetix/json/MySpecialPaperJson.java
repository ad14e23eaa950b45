/*
 * Parses a list reply into one map of display strings per element of its "message" array. The time
 * goes through ForMatTime.formattime, the review code becomes a Chinese label, the weight count
 * and price lose their decimals, and the rest is copied as sent. Any JSONException, from bad text
 * or a missing key in any element, makes the method return null.
 */
package com.garbetix.Json;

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
public class MySpecialPaperJson {
	
	/**
	 * 我要操作 对应中 【接单】 【特种纸】 Json
	 */
	public static List<Map<String, String>> getMySpecialPaperJson(String jsonData){
		
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);
			
			JSONArray jsonArray = jsonObject_01.getJSONArray("message");
			
			for(int i=0;i<jsonArray.length();i++){
				Map<String, String> map = new HashMap<String, String>();
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				String serial_number = jsonObject.getString("serial_number");
				String time_old = jsonObject.getString("create_time");
				String create_time = ForMatTime.formattime(time_old);
				
				// Matches "0", "1" or "2" exactly. Any other code, such as "3", leaves null under
				// "is_check".
				String is_check_status = jsonObject.getString("is_check");
				String is_check = null;
				if(is_check_status.equals("0")){
					is_check = "未审核";
				}else if(is_check_status.equals("1")){
					is_check = "已审核";
				}else if(is_check_status.equals("2")){
					is_check = "失真";
				}
				
				String type_name = jsonObject.getString("type_name");
				String brand_name = jsonObject.getString("brand_name");
				String format = jsonObject.getString("format");
				String weight = jsonObject.getString("weight");
				
				String weight_num_old = jsonObject.getString("weight_num");
				// Keeps the digits before the first '.', so "20.000" becomes "20". The price below
				// is cut the same way.
				String weight_num = weight_num_old.substring(0, weight_num_old.indexOf("."));
				
				String weight_unit = jsonObject.getString("weight_unit");
				
				String price_old = jsonObject.getString("price");
				String price = price_old.substring(0, price_old.indexOf("."));
				
				String province = jsonObject.getString("province");
				String city = jsonObject.getString("city");
				
				// Keys match the JSON names, so callers read the converted values under the
				// original field names.
				map.put("serial_number", serial_number);
				map.put("create_time", create_time);
				map.put("is_check", is_check);
				map.put("type_name", type_name);
				map.put("brand_name", brand_name);
				map.put("format", format);
				map.put("weight", weight);
				map.put("weight_num", weight_num);
				map.put("weight_unit", weight_unit);
				map.put("price", price);
				map.put("province", province);
				map.put("city", city);
					
				list.add(map);
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException, and the list built so far is discarded.
		return null;
	}

}
