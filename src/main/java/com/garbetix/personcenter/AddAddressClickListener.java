/*
 * Opens the add-address editor from the address list by starting ReceivingAddAddressActivity with
 * a bundle whose "tag" extra is "0".
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

//添加地址
class AddAddressClickListener implements View.OnClickListener {
 final ReceivingAddressActivity activity;

 AddAddressClickListener(final ReceivingAddressActivity activity) {
  this.activity = activity;
 }

 @Override
 public void onClick(final View v) {
  //打开编辑页面
	
	Intent intent = new Intent(activity.context, ReceivingAddAddressActivity.class);
	
	Bundle bundle = new Bundle();
	bundle.putString("tag", "0");
	
	intent.putExtras(bundle);
	
	// The list activity starts the editor, so the list stays underneath and resumes when the
	// editor closes.
	activity.startActivity(intent);
 }
}
