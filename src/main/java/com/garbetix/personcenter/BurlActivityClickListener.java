/*
 * Opens a share dialog built from the activity's context and url bean, shows it at the clicked
 * view, then attaches a ContactsPickerListener that holds this click listener.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.dialog.ShareDialog;

/**
 * 分享
 *

 */
class BurlActivityClickListener implements View.OnClickListener {

	final BurlActivity activity;
	
	BurlActivityClickListener(BurlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ShareDialog shareDialog = new ShareDialog(activity.context, activity, activity.urlBean);
		shareDialog.show(v);
		shareDialog.setListener(new ContactsPickerListener(this));
	}
}
