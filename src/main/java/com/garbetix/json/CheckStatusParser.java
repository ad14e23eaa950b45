/*
 * Parses a JSON response whose "message" array holds check records into a list of string maps, one
 * per record. Each map keeps the record's fields, runs create_time through
 * DateFormatter.formatDate, cuts weight_num and price at the first ".", and replaces the is_check
 * code with a text label. Invalid JSON or any missing key makes the method return null instead of
 * a partial list.
 */
package com.garbetix.json;

import com.garbetix.utlis.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusParser {
	public static List<Map<String, String>> parseCheckStatuses(String jsonStr) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();  
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i);
				
				String serialNumber = subJsonObject.getString("serial_number");
				
				// create_time is stored only in the form DateFormatter.formatDate returns, and the
				// raw value is not kept.
				String createTime = DateFormatter.formatDate(subJsonObject.getString("create_time"));
				 
				String is_check = subJsonObject.getString("is_check");
				
				String typeName = subJsonObject.getString("type_name");
				
				String brandName = subJsonObject.getString("brand_name");
				
				String format = subJsonObject.getString("format");
				
				String weight = subJsonObject.getString("weight");
				
				String weightNum = subJsonObject.getString("weight_num");
				// "12.000" becomes "12". With no ".", the value is kept as sent.
				int flag = weightNum.indexOf(".");
				if (flag >= 0) weightNum = weightNum.substring(0, flag);
				
				String weightUnit = subJsonObject.getString("weight_unit");
				
				String price = subJsonObject.getString("price");
				// Any "." and what follows it are dropped; "980.00" becomes "980". Without one,
				// price is kept as it arrived.
				int flag2 = price.indexOf(".");
				if (flag2 >= 0) price = price.substring(0, flag2);
				
				String province = subJsonObject.getString("province");
				
				String city = subJsonObject.getString("city");
				
				// Codes "0", "1" and "2" each map to a fixed label. Any other code leaves null,
				// and that null is still put under "is_check".
				String is_check2 = null;
				if(is_check.equals("0")){
					is_check2 = "未审核";
				} else if(is_check.equals("1")){
					is_check2 = "已审核";
				} else if(is_check.equals("2")){
					is_check2 = "失真";
				}
				
				map.put("serial_number", serialNumber); 
				map.put("create_time", createTime);
				map.put("is_check", is_check2);
				map.put("type_name", typeName);
				map.put("brand_name", brandName);
				map.put("format", format);
				map.put("weight", weight);
				map.put("weight_num", weightNum);
				map.put("weight_unit", weightUnit); 
				map.put("price", price);
				map.put("province", province);
				map.put("city", city);
				
				list.add(map);  
			}  

		} catch (JSONException e) {  
			e.printStackTrace();  
			// Returning null rather than the maps read so far means a caller cannot get a
			// half-parsed list.
			list = null;
		}    
		return list;  
	}
}
