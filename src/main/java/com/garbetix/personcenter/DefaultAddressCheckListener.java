/*
 * Keeps the add/edit screen's default-address flag in step with a checkbox. Checked stores "1" and
 * unchecked stores "0", and SaveAddressClickListener sends that string with the save request.
 */
package com.garbetix.personcenter;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
 final ReceivingAddAddressActivity activity;

 DefaultAddressCheckListener(final ReceivingAddAddressActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onCheckedChanged(final CompoundButton arg0, final boolean isCheck) {
  if (isCheck) {
   this.activity.defaultFlag = "1";
  } else {
   this.activity.defaultFlag = "0";
  }
 }
}
