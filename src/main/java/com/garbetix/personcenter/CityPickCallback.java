/*
 * Writes a province and city chosen in the release form's region picker into the release activity
 * and its province and city labels.
 */
package com.garbetix.personcenter;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.dialog.RegionPickerDialog;

class CityPickCallback implements RegionPickerDialog.OnRegionSelectedListener {

	final ReleaseCityPickClickListener owner;
	
	CityPickCallback(ReleaseCityPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRegionSelected(ProvinceBean province, CityBean city, int pickerId) {
		// Reference comparison: the labels change only when the picker hands back a different
		// object for either value; pickerId is unused.
		if (province != owner.activity.province || city != owner.activity.city) {
			owner.activity.province = province;
			owner.activity.city = city;
			owner.activity.provinceText.setText(owner.activity.province.getRegion_name());
			owner.activity.cityText.setText(owner.activity.city.getRegion_name());
		}
	}
}
