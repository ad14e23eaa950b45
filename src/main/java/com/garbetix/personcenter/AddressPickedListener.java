/*
 * Takes the province and city chosen in the region picker. When that pair differs from the one the
 * add/edit address activity already holds, it stores both beans, their region ids as strings and a
 * joined display name.
 */
package com.garbetix.personcenter;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.dialog.RegionPickerDialog;

class AddressPickedListener implements RegionPickerDialog.OnRegionSelectedListener {
 final AddressPickerClickListener clickListener;

 AddressPickedListener(final AddressPickerClickListener clickListener) {
  this.clickListener = clickListener;
 }

 @Override
 public void onRegionSelected(final ProvinceBean pickedProvince, final CityBean pickedCity,
   final int whatInt) {
  // References are compared, not ids, so the update runs unless the picker hands back the very
  // same objects.
  if ((pickedProvince != this.clickListener.activity.province
    || pickedCity != this.clickListener.activity.city)) {
   this.clickListener.activity.province = pickedProvince;
   this.clickListener.activity.city = pickedCity;
   // Concatenating with "" turns the id into a string, e.g. 12 becomes "12".
   // SaveAddressClickListener sends these fields with the save request.
   this.clickListener.activity.regionId = ""
     + this.clickListener.activity.city.getRegion_id();
   this.clickListener.activity.provinceId = ""
     + this.clickListener.activity.province.getRegion_id();
   // The province and city names are joined with no separator.
   this.clickListener.activity.addressText.setText(this.clickListener.activity.province
     .getRegion_name()
     + this.clickListener.activity.city.getRegion_name());
  }
 }
}
