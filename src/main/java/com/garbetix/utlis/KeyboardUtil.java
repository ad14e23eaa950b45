package com.garbetix.utlis;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具
 */
public class KeyboardUtil {

	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when the input method is not active.
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken() , 0);
		}
	}

	/**
	 * 隐藏当前获得焦点的视图的键盘
	 */
	public static void hideKeyboard(Activity activity) {
		// A no-op when nothing has focus. HIDE_NOT_ALWAYS leaves showing a keyboard the user
		// explicitly opened.
		if (activity.getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
			try {
				inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
