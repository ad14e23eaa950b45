/*
 * Starts AboutUsActivity from the settings screen, building the intent with the application
 * context and launching it through the activity.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

/**
 * 关于我们
 *

 */
class SetAboutUsClickListener implements View.OnClickListener {

	final SetActivity activity;
	
	SetAboutUsClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), AboutUsActivity.class);
		activity.startActivity(intent);
	}
}
