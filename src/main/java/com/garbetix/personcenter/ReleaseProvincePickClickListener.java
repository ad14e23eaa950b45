/*
 * Opens the release activity's region picker and attaches a ProvincePickCallback, which stores the
 * picked province and city and updates both labels.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 * 地址选择，省市
 *

 */
class ReleaseProvincePickClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleaseProvincePickClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addressPicker.show(1);
		activity.addressPicker.setOnRegionSelectedListener(new ProvincePickCallback(this));
	}
}
