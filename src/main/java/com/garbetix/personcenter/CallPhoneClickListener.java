package com.garbetix.personcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the trader's number ("tel:" URI) filled in.
 */
class CallPhoneClickListener implements View.OnClickListener {

	final MyProcurementActivity activity;
	final String telUrl;

	CallPhoneClickListener(MyProcurementActivity activity, String telUrl) {
		this.activity = activity;
		this.telUrl = telUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(telUrl));
		activity.startActivity(intent);
	}

}
