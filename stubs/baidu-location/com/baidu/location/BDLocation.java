// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (the real SDK is not used
// here): one location fix, as LocationClient reports it.
package com.baidu.location;

public class BDLocation {

	/** Fix from the network (the real SDK's TypeNetWorkLocation). */
	public static final int TypeNetWorkLocation = 161;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;

	BDLocation(int locType, double latitude, double longitude, String province, String city) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
