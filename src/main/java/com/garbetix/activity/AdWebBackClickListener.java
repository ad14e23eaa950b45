/*
 * Back button for AdWebActivity: steps the web view back through its history, and closes the
 * screen once no earlier page remains.
 */
package com.garbetix.activity;

import android.view.View;

class AdWebBackClickListener implements View.OnClickListener {

	final AdWebActivity activity;

	AdWebBackClickListener(AdWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}

}
