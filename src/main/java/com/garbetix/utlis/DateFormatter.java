/*
 * Formats a Unix timestamp, given as text in seconds, into a yyyy-MM-dd date in the default time
 * zone.
 */
package com.garbetix.utlis;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	// 把时间戳转化为时间
	public static String formatDate(String data) {
		String sd="";
		//普通的时间格式
		 SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
		if (data.equals("null")||data.equals("")) {
			sd="";
		}else{
		// Non-numeric text throws NumberFormatException. For example, "86400" is scaled to
		// 86400000 ms, which is 1970-01-02 in UTC.
		Long l = Long.parseLong(data);
		Log.e("-=-=long-=-=-",l+"");
		// 实例化Date对象（时间戳单位为秒）
		Date date = new Date(l * 1000);
		// 使用simpleDateFormat的format()方法格式化Date对象
		sd = simpleDateFormat.format(date);
		Log.e("-=-=String-=-=-",sd+"");
		}
		return sd;

	}

}
