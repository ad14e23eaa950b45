// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (the real SDK is not
// used here), in place of the device's location service. start() reports one fix, on the main
// thread, to every registered listener, unless stop() comes first. The place comes from system
// properties, with defaults: location.province (广东省), location.city (广州市),
// location.latitude (23.13), location.longitude (113.26) and location.type (161, a network fix;
// e.g. 63 or 167 reports a failed fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = new BDLocation(
						Integer.parseInt(System.getProperty("location.type", "" + BDLocation.TypeNetWorkLocation)),
						Double.parseDouble(System.getProperty("location.latitude", "23.13")),
						Double.parseDouble(System.getProperty("location.longitude", "113.26")),
						System.getProperty("location.province", "广东省"),
						System.getProperty("location.city", "广州市"));
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}
}
