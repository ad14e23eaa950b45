/*
 * Stores two string values, under the keys welcome and mainactivity, in a SharedPreferences file
 * whose name the caller chooses. The save and clear methods commit synchronously and return
 * commit's success flag. The getters wrap the stored value, or "" when absent, in a new
 * single-entry map keyed by the same name.
 */
package com.garbetix.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class StartupPrefs {
	private Context context;
	private SharedPreferences prefs;

	/**
	 * 构造函数。
	 * 
	 * @param context
	 *            用于存取SharedPreferences文件的context。
	 * @param name
	 *            SharedPreference文件的名称。
	 */
	public StartupPrefs(Context context, String name) {
		this.context = context;
		// Opened per instance rather than shared, so instances given different names use separate
		// files.
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * save welcome_time
	 */
	public boolean saveWelcome(String welcome_time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("welcome", welcome_time);

		return editor.commit();
	}

	/**
	 * get welcome_time
	 */
	public Map<String, Object> getWelcome() {
		Map<String, Object> welcome = new HashMap<String, Object>();
		welcome.put("welcome", prefs.getString("welcome", ""));

		return welcome;
	}

	/**
	 * save mainactivity_time
	 */
	public boolean saveMainActivity(String mainactivity_time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("mainactivity", mainactivity_time);
		return editor.commit();
	}

	/**
	 * get mainactivity_time
	 */
	public Map<String, Object> getMainActivity() {
		Map<String, Object> mainactivity = new HashMap<String, Object>();
		mainactivity.put("mainactivity", prefs.getString("mainactivity", ""));
		return mainactivity;
	}
	
	/**
	 * clear mainactivity_time
	 */
	public boolean clearMainActivity() {
		SharedPreferences.Editor editor = prefs.edit();
		// After removal, getMainActivity yields "" again.
		editor.remove("mainactivity");
		return editor.commit();
	}
}
