/*
 * Refuses blank feedback, otherwise shows the loading dialog and posts the chosen feedback type
 * with the trimmed text to ApiRequests.feedBack, whose reply reaches the activity's handler.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.ToastUtil;

/**
 *
 *1、内容空，提示
 *2、loadingDialog
 *3、提交反馈
 */
class SuggestionSubmitClickListener implements View.OnClickListener {

	final SuggestionFeedbackActivity activity;
	
	SuggestionSubmitClickListener(SuggestionFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Whitespace-only input counts as blank because the text is trimmed first.
		if(activity.suggestionEdit.getText().toString().trim().equals("")){
			ToastUtil.showToast(activity.context, "请填写反馈内容~");
		}else {
			activity.loadingDialog.show();
			
			ApiRequests.feedBack(activity.feedbackType, 
					activity.suggestionEdit.getText().toString().trim(),activity.handler);
		}
	}
}
