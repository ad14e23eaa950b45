/*
 * Shows the address-edit activity's region picker and registers UpUserinfoRegionPickCallback so
 * the picked province and city fill the address label.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 *  地区选择
 *
 * 
 */
class UpUserinfoRegionPickClickListener implements View.OnClickListener {

	final UpUserinfoAdderssActivity activity;
	
	UpUserinfoRegionPickClickListener(UpUserinfoAdderssActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addressPicker.show(1);
		activity.addressPicker.setOnRegionSelectedListener(new UpUserinfoRegionPickCallback(this));
	}
}
