package com.garbetix.utlis;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示与日志工具类
 */
public class ToastUtil {

	/**
	 * 短时间显示提示
	 */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 短时间显示提示（与showToast相同）
	 */
	public static void show(Context context, String text) {
		showToast(context, text);
	}

	/**
	 * 打印日志；后台线程也可调用
	 */
	public static void log(String tag, String msg) {
		Log.e(tag, msg);
	}
}
