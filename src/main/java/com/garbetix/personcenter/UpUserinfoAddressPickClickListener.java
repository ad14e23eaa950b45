/*
 * Creates a new LocationHelper on each click, keeps it in the activity's requestHandle, and starts
 * a location lookup given the address label and the current province and city.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.utlis.LocationHelper;

/**
 *  地址选择
 *
 * 
 */
class UpUserinfoAddressPickClickListener implements View.OnClickListener {

	final UpUserinfoAdderssActivity activity;
	
	UpUserinfoAddressPickClickListener(UpUserinfoAdderssActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.requestHandle = new LocationHelper();
		activity.requestHandle.startLocationWithRegion(activity.context, activity.addressText, 
				true, activity.province, activity.city);
	}
}
