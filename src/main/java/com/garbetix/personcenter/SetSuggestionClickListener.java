/*
 * Starts SuggestionFeedbackActivity from settings using an intent built on the application context
 * and launched through the settings activity.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

/**
 * 意见反馈
 *

 */
class SetSuggestionClickListener implements View.OnClickListener {

	final SetActivity activity;
	
	SetSuggestionClickListener(SetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), SuggestionFeedbackActivity.class);
		activity.startActivity(intent);
	}
	
}
