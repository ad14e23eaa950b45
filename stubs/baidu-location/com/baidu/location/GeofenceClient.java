// Stand-in for the Baidu location SDK's com.baidu.location.GeofenceClient (the real SDK is not
// used here). The app only creates it.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {

	public GeofenceClient(Context context) {
	}
}
