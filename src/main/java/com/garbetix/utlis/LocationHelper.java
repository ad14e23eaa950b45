/*
 * Runs Baidu location requests and keeps the first usable fix through PrefsStore, optionally
 * showing it in views the caller passes in. Each of the three start methods does the same setup.
 * It stores its views and flags in fields, resets firstFix, creates one LocationClient with one
 * LocationReceiver on first use, applies the same options and starts the client. LocationReceiver
 * then handles each result the client reports. A failure writes "-1" coordinates. The first result
 * with both city and province saves coordinates, city and province, updates the views and stops
 * the client. stopLocation ends a run early.
 */
package com.garbetix.utlis;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;

public class LocationHelper {
	private LocationClient locationClient;
	private Vibrator vibrator;
	private LocationReceiver locationReceiver;
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	/**
	 * Coordinate system requested from the SDK, so the saved latitude and longitude are expressed
	 * in this system.
	 */
	private String coordType = "bd09ll";
	private ProgressBar progressBar;
	private TextView locationView;
	private TextView statusView;
	private GeofenceClient geofenceClient;
	PrefsStore prefStore;
	/**
	 * When true, the receiver writes the located province and city names into the province and
	 * city beans and shows them joined as province-city.
	 */
	private Boolean fullRegion = false;
	private ProvinceBean province;
	private CityBean city;
	// 只处理第一次成功的定位结果，所有监听器共用
	boolean firstFix = true;

	public LocationHelper() {

	}

	/**
	 * Keeps the province and city beans by reference, so a later fix renames the caller's own
	 * objects; they must be non-null when fullRegion is true and locationView is set, because the
	 * receiver calls their setters.
	 */
	public void startLocationWithRegion(Context context, TextView locationView,
			boolean fullRegion, ProvinceBean province, CityBean city) {
		this.locationView = locationView;
		this.fullRegion = fullRegion;
		this.province = province;
		this.city = city;
		prefStore = new PrefsStore(context);
		// Reset so a new call accepts a new fix even after an earlier run already saved one and
		// stopped the client.
		firstFix = true;
		if (locationClient == null) {
			locationClient = new LocationClient(context);
		}

		// Registered only once per helper; registering on every call would deliver each result to
		// several receivers and save it more than once.
		if (locationReceiver == null) {
			locationReceiver = new LocationReceiver();
			locationClient.registerLocationListener(locationReceiver);
		}

		geofenceClient = new GeofenceClient(context);// 初始化地理围栏类

		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		// A repeating interval, so until a fix is saved the client keeps reporting and each
		// failure overwrites the stored coordinates with "-1".
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);

		locationClient.setLocOption(option);

		// 请求定位,返回的定位结果通过BDLocationListener异步获取
		locationClient.start();
	}

	/**
	 * Same setup as startLocationWithRegion, but fullRegion, province and city keep their old
	 * values, so a helper reused after a region call still takes the region branch.
	 */
	public void startLocation(Context context, TextView locationView) {
		this.locationView = locationView;
		prefStore = new PrefsStore(context);
		firstFix = true;
		if (locationClient == null) {
			locationClient = new LocationClient(context);
		}

		if (locationReceiver == null) {
			locationReceiver = new LocationReceiver();
			locationClient.registerLocationListener(locationReceiver);
		}

		geofenceClient = new GeofenceClient(context);// 初始化地理围栏类

		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);

		locationClient.setLocOption(option);

		// 请求定位,返回的定位结果通过BDLocationListener异步获取
		locationClient.start();
	}

	// 定位可以获得城市
	public class LocationReceiver implements BDLocationListener {

		public LocationReceiver() {

		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null results, the listed location-type codes and a latitude equal to
			// Double.MIN_VALUE all count as failures and store "-1" for both coordinates; the
			// client is not stopped here, so polling continues.
			if (location == null) {
				// 定位失败时保存 "-1"
				prefStore.saveLocation("-1", "-1");
			} else if (location.getLocType() == 63) {
				prefStore.saveLocation("-1", "-1");
			} else if (location.getLocType() == 68) {
				prefStore.saveLocation("-1", "-1");
			} else if (location.getLatitude() == Double.MIN_VALUE
					|| (location.getLocType() >= 162 && location
							.getLocType() <= 167)) {
				prefStore.saveLocation("-1", "-1");
			} else {

				Log.d("kkkkkkk", "-------------开始定位------------"
						+ location.getCity());
				// Only the first result with both names present is used, and clearing firstFix
				// keeps any later result of the same run from saving again.
				if (firstFix && location.getCity() != null
						&& location.getProvince() != null) {
					firstFix = false;
					prefStore.saveLocation(
							String.valueOf(location.getLatitude()),
							String.valueOf(location.getLongitude()));
					// Every "市" or "省" is removed before saving, e.g. city 杭州市 is stored as 杭州 and
					// province 浙江省 as 浙江.
					prefStore.saveCity(location.getCity().replace("市", ""));
					prefStore.saveProvince(location.getProvince().replace("省",
							""));
					if (fullRegion) {
						if (locationView != null) {
							province.setRegion_name(location.getProvince()
									.replace("省", ""));
							city.setRegion_name(location.getCity().replace("市",
									""));
							locationView.setText(location.getProvince()
									.replace("省", "")
									+ "-"
									+ location.getCity().replace("市", ""));
						}
					} else {
						if (locationView != null)
							locationView.setText(location.getCity().replace("市",
									""));
					}
					// progressBar and statusView are set only by startLocationWithProgress and
					// never cleared, so once set this block also runs for fixes from the other
					// start methods and replaces the shown text with the city alone.
					if (progressBar != null) {
						// An empty but non-null city passes the earlier check, so here the views
						// return to the locating state instead of showing a blank name.
						if (location.getCity().equals("")) {
							statusView.setText("正在定位");
							locationView.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
						} else {
							statusView.setText("当前定位城市");
							locationView.setVisibility(View.VISIBLE);
							locationView.setText(location.getCity().replace(
									"市", ""));
							progressBar.setVisibility(View.GONE);
						}

					}
					// Stopping after the saved fix ends the polling; the listener stays registered
					// for the next start call.
					locationClient.stop();
				}
			}
		}
	}

	/**
	 * Does nothing if no start method has created the client yet.
	 */
	public void stopLocation() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	/**
	 * Puts the views into the locating state before starting, and the receiver switches them once
	 * a fix with a non-empty city arrives; all three views must be non-null.
	 */
	public void startLocationWithProgress(Context context, TextView locationView,
			ProgressBar progressBar, TextView statusView) {
		this.locationView = locationView;
		this.progressBar = progressBar;
		this.statusView = statusView;
		statusView.setText("正在定位");
		locationView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		prefStore = new PrefsStore(context);
		firstFix = true;
		if (locationClient == null) {
			locationClient = new LocationClient(context);
		}

		if (locationReceiver == null) {
			locationReceiver = new LocationReceiver();
			locationClient.registerLocationListener(locationReceiver);
		}

		geofenceClient = new GeofenceClient(context);// 初始化地理围栏类

		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);

		locationClient.setLocOption(option);

		// 请求定位,返回的定位结果通过BDLocationListener异步获取
		locationClient.start();
	}
}
