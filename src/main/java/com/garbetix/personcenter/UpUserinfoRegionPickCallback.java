/*
 * Stores a province and city picked in the region dialog on the address-edit activity and shows
 * them in one label.
 */
package com.garbetix.personcenter;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.dialog.RegionPickerDialog;

class UpUserinfoRegionPickCallback implements RegionPickerDialog.OnRegionSelectedListener {

	final UpUserinfoRegionPickClickListener owner;
	
	UpUserinfoRegionPickCallback(UpUserinfoRegionPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRegionSelected(ProvinceBean province, CityBean city, int pickerId) {
		if (province != owner.activity.province || city != owner.activity.city) {
			owner.activity.province = province;
			owner.activity.city = city;
			// E.g. a province A and city B display as "A-B"; the submit check compares this text
			// with the user's stored name.
			owner.activity.addressText.setText(owner.activity.province.getRegion_name()+"-"+owner.activity.city.getRegion_name());
		}	
	}
}
