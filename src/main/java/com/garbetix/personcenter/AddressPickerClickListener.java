/*
 * Shows the region picker for the add/edit address screen on each click. It registers an
 * AddressPickedListener so that the chosen province and city are written back to that activity.
 */
package com.garbetix.personcenter;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener {
 final ReceivingAddAddressActivity activity;

 AddressPickerClickListener(final ReceivingAddAddressActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(final View v) {
  this.activity.addressPicker.show(1);
  this.activity.addressPicker
    .setOnRegionSelectedListener(new AddressPickedListener(this));
 }
}
