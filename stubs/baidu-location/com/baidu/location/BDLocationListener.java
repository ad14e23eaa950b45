// Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (the real SDK is
// not used here).
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
