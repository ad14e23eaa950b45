/*
 * Builds one string map per element of the "message" array for checked serial records, with the
 * same keys and label mapping as CheckStatusParser.parseCheckStatuses. Dates go through
 * DateFormatter.formatDate, and the is_check code becomes a text label. A JSONException from
 * malformed text or a missing key is caught, its stack trace printed, and null returned in place
 * of the list.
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

public class CheckedSerialParser {
	public static List<Map<String, String>> parseCheckedSerials(String jsonStr) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		
		try {  
			JSONObject jsonObject = new JSONObject(jsonStr);  
			JSONArray jsonArray = jsonObject.getJSONArray("message");  
			for (int i = 0; i < jsonArray.length(); i++) {  
				Map<String, String> map = new HashMap<String, String>();  
				JSONObject subJsonObject = jsonArray.getJSONObject(i); 
				
				String serialNumber = subJsonObject.getString("serial_number");
				
				String createTime = DateFormatter.formatDate(subJsonObject.getString("create_time"));
		 
				// is_check is read as a string, so the checks below compare it as text against
				// "0", "1" and "2".
				String is_check = subJsonObject.getString("is_check");
				
				String typeName = subJsonObject.getString("type_name");
				
				String brandName = subJsonObject.getString("brand_name");
				
				String format = subJsonObject.getString("format");
				
				String weight = subJsonObject.getString("weight");
				
				String weightNum = subJsonObject.getString("weight_num");
				int flag = weightNum.indexOf(".");
				weightNum = weightNum.substring(0, flag);
				
				String weightUnit = subJsonObject.getString("weight_unit");
				
				String price = subJsonObject.getString("price");
				int flag2 = price.indexOf(".");
				price = price.substring(0, flag2);
				
				String province = subJsonObject.getString("province");
				
				String city = subJsonObject.getString("city");
				
				// Any is_check other than "0", "1" or "2" leaves is_check2 null, and that null is
				// stored in the map.
				String is_check2 = null;
				if(is_check.equals("0")){
					is_check2 = "未审核";
				} else if(is_check.equals("1")){
					is_check2 = "已审核";
				} else if(is_check.equals("2")){
					is_check2 = "失真";
				}
				
				// Keys match those of parseCheckStatuses, so the same display code can read maps
				// from either parser.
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
			list = null;
		}     
		return list;  
	}	
}
