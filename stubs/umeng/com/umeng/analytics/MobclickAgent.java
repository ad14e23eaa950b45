// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (the real SDK is not used
// here). It only records each call in EVENTS, e.g. "onResume:MainActivity" or
// "onPageStart:Home"; no data leaves the machine.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

	public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

	public static void onResume(Context context) {
		EVENTS.add("onResume:" + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		EVENTS.add("onPause:" + context.getClass().getSimpleName());
	}

	public static void onKillProcess(Context context) {
		EVENTS.add("onKillProcess:" + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		EVENTS.add("onPageStart:" + page);
	}

	public static void onPageEnd(String page) {
		EVENTS.add("onPageEnd:" + page);
	}
}
