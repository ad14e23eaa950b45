package com.garbetix.utlis;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 全局应用程序类
 *
 */
public class CloseAllActivity extends Application {

	private static CloseAllActivity instance;

	/**
	 * Filled by addActivity and held until exitApp. The same activity added twice is listed twice.
	 */
	private List<Activity> activities = new LinkedList();

	private CloseAllActivity() {
	}

	public static synchronized CloseAllActivity getInstance() {
		if (null == instance) {
			instance = new CloseAllActivity();
		}
		return instance;
	}

	/*
	 * 保存activity，退出时统一销毁
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/*
	 * 退出应用，销毁应用里面所有activity
	 */
	public void exitApp() {
		try {
			// 遍历装activity的list
			for (Activity activity : activities) {
				// Null entries are skipped, not finished.
				if (null != activity) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally so the process exits even when finishing an activity throws.
			System.exit(0);
		}
	}

	/**
	 * 内存不足时请求垃圾回收
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Runs after the framework's own low-memory handling.
		System.gc();
	}
}
