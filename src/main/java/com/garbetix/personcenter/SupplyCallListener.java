package com.garbetix.personcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.application.MyApplication;

final class SupplyCallListener implements View.OnClickListener {
	final MySupplyActivity activity;

	SupplyCallListener(MySupplyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.extraText = "tel:" + MyApplication.getInstance().getUserBean().getTrader_phone();
		// DIAL only opens the dialer with the number filled in; the user still has to place the
		// call.
		Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(activity.extraText));
		activity.startActivity(intent);

	}

}
