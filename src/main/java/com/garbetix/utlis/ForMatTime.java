/*
 * Converts a seconds-based epoch string into a yyyy-MM-dd date string, formatted in the device's
 * default time zone.
 */
package com.garbetix.utlis;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ForMatTime {
	// 将秒级时间戳转换为yyyy-MM-dd格式的日期，传入"null"时返回空字符串
	public static String formattime(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strForMatTime = "";
		if (!str.equals("null") && !str.isEmpty()) {
			long times = Long.parseLong(str);
			Log.e("-=-=long-=-=-", times + "");
			// Seconds are multiplied by 1000 because Date expects milliseconds, so in UTC "86400"
			// gives 1970-01-02.
			Date dat = new Date(times * 1000);
			strForMatTime = sdf.format(dat);
			Log.e("-=-=String-=-=-", strForMatTime);
		}
		return strForMatTime;
	}
}
