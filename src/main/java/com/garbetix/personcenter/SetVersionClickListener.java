/*
 * Starts VersionActivity from the settings screen with an intent built on the application context,
 * launched through the settings activity itself.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

/**
 *  版本介绍
 *

 */
class SetVersionClickListener implements View.OnClickListener {

	final SetActivity activity;
	
	SetVersionClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), VersionActivity.class);
		activity.startActivity(intent);
	}
}
