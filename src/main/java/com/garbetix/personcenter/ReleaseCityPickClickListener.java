/*
 * Shows the release activity's shared region picker and registers a CityPickCallback, which writes
 * the chosen province and city into the form.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 * 地址选择，城市
 *

 */
class ReleaseCityPickClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleaseCityPickClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addressPicker.show(1);
		activity.addressPicker.setOnRegionSelectedListener(new CityPickCallback(this));
	}
}
