/*
 * Parses weekly price replies into string maps. getWeekPriceJson walks the "message" array and
 * builds one map per element with its names, an integer-only price and the fluctuation flag.
 * getSearchWeekPriceJson reads the same kind of fields from the top-level object and wraps them in
 * a one-element list. Both return null on a JSONException.
 */
package com.garbetix.Json;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一周行情第 相关Json
 */
public class WeekPriceJson {

	public static List<Map<String, String>> getWeekPriceJson(String jsonData) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// Logs the size of the freshly created list, which is always 0 at this point.
		Log.e("List<Map<String, String>> list --->>", ""+list.size());
		try {
			JSONObject jsonObject_01 = new JSONObject(jsonData);

			JSONArray jsonArray = jsonObject_01.getJSONArray("message");

			for (int i = 0; i < jsonArray.length(); i++) {
				Map<String, String> map = new HashMap<String, String>();

				JSONObject jsonObject = jsonArray.getJSONObject(i);

				String page_type = jsonObject.getString("page_type");
				String brand = jsonObject.getString("brand");
				String pagername = jsonObject.getString("pagername");
				String brandname = jsonObject.getString("brandname");
				
				String price_old = jsonObject.getString("price");
				// "1234.00" becomes "1234"; a price with no '.' is kept as it is.
				String price = price_old.indexOf(".") >= 0 ? price_old.substring(0, price_old.indexOf(".")) : price_old;
				
				// getInt needs a number or numeric text, so "1" or 1 becomes "1", and anything
				// else aborts the whole parse with null.
				String fluctuate_status = new StringBuilder().append(jsonObject.getInt("fluctuate_status")).toString();

				map.put("page_type", page_type);
				map.put("brand", brand);
				map.put("pagername", pagername);
				map.put("brandname", brandname);
				map.put("price", price);
				map.put("fluctuate_status", fluctuate_status);
				
				list.add(map);
			}
			Log.e("list--->>", ""+list.size());
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 搜索界面的数据
	 */
	public static List<Map<String, String>> getSearchWeekPriceJson(String jsonData){
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		
		try {
			Map<String, String> map = new HashMap<String, String>();
			
			// There is no "message" wrapper here, so fields are read straight from the root
			// object.
			JSONObject jsonObject = new JSONObject(jsonData);
			
			String pagername = jsonObject.getString("pagername");
			String brandname = jsonObject.getString("brandname");
			// The price is kept as sent here, decimals included.
			String price = jsonObject.getString("price");
			String fluctuate_status = new StringBuilder().append(jsonObject.getInt("fluctuate_status")).toString();

			map.put("pagername", pagername);
			map.put("brandname", brandname);
			map.put("price", price);
			map.put("fluctuate_status", fluctuate_status);
			
			list.add(map);
			Log.e("list--->>", ""+list.size());
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException; otherwise the returned list always holds exactly one
		// map.
		return null;
		
	}
}
