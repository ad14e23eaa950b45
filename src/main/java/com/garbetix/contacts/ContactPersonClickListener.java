package com.garbetix.contacts;

import android.view.View;

/**
 * 联系人图标：返回联系人列表重新选择
 */
class ContactPersonClickListener implements View.OnClickListener {

	final SendSMSActivity activity;

	ContactPersonClickListener(SendSMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
