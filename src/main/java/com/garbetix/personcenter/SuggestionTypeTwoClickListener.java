/*
 * Selects feedback type "3", calls applyWriteStyle, then highlights the function option with the
 * blue background and white text.
 */
package com.garbetix.personcenter;

import android.graphics.Color;
import android.view.View;

import com.garbetix.R;

/**
 * 功能反馈
 *

 */
class SuggestionTypeTwoClickListener implements View.OnClickListener {

	final SuggestionFeedbackActivity activity;
	
	SuggestionTypeTwoClickListener(SuggestionFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Sent unchanged as the feedback type when the form is submitted.
		activity.feedbackType = "3";
		activity.applyWriteStyle();
		activity.functionLayout.setBackgroundResource(R.drawable.backgroud_blue);
		activity.functionText.setTextColor(Color.WHITE);
	}
}
