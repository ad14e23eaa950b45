/*
 * Selects feedback type "2": applyWriteStyle is called first, then the problem option gets the
 * blue background and white text.
 */
package com.garbetix.personcenter;

import android.graphics.Color;
import android.view.View;

import com.garbetix.R;

/**
 *问题反馈
 *
 */
class SuggestionTypeOneClickListener implements View.OnClickListener {

	final SuggestionFeedbackActivity activity;
	
	SuggestionTypeOneClickListener(SuggestionFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// This string is what SuggestionSubmitClickListener later sends as the type.
		activity.feedbackType = "2";
		activity.applyWriteStyle();
		activity.problemLayout.setBackgroundResource(R.drawable.backgroud_blue);
		activity.problemText.setTextColor(Color.WHITE);
	}
}
