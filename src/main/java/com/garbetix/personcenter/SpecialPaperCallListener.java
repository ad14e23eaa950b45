package com.garbetix.personcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.application.MyApplication;

final class SpecialPaperCallListener implements View.OnClickListener {
	final MySpecialPaperActivity activity;

	SpecialPaperCallListener(MySpecialPaperActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A DIAL intent with a "tel:" URI opens the dialer with the number filled in; it places no
		// call itself.
		activity. tag = "tel:" + MyApplication.getInstance().getUserBean().getTrader_phone();
		Intent intent = new Intent("android.intent.action.DIAL");
		intent.setData(Uri.parse(activity.tag));
		activity.startActivity(intent);
	}

}
