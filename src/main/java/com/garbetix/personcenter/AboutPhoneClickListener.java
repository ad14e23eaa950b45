package com.garbetix.personcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.api.ServicePhone;

/**
 * 拨打客服电话：打开拨号界面并填好号码
 */
class AboutPhoneClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	AboutPhoneClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(ServicePhone.SERVICE_PHONE_URI));
		activity.startActivity(intent);
	}
}
