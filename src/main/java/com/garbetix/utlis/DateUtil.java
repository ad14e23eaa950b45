package com.garbetix.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * 与服务器relatively_time相同的格式
	 */
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String DATE = "yyyy-MM-dd";

	/**
	 * 当前时间，如 2016-05-20 13:14:00
	 */
	public static String currentDateTime() {
		return new SimpleDateFormat(DATE_TIME).format(new Date());
	}

	/**
	 * 当前日期，如 2016-05-20
	 */
	public static String currentDate() {
		return new SimpleDateFormat(DATE).format(new Date());
	}

	/**
	 * 服务器时间是否晚于本地保存的时间；本地未保存（空或无法解析）时返回true
	 */
	public static boolean isAfter(String server, String stored) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
		Date storedTime;
		try {
			storedTime = format.parse(stored);
		} catch (ParseException e) {
			return true;
		}
		try {
			return format.parse(server).after(storedTime);
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 活动页地址中接在 /mid/用户id 之后的访问时间段，如 /time/1463721240（秒）
	 */
	public static String buildAccessPath() {
		return "/time/" + System.currentTimeMillis() / 1000;
	}
}
