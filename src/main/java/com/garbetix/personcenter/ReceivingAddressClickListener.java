/*
 * Hides the empty-state layout and puts the pull-to-refresh list into its refreshing state.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 * 重新刷新list
 *
 */
class ReceivingAddressClickListener implements View.OnClickListener {

	final ReceivingAddressActivity activity;
	
	ReceivingAddressClickListener(ReceivingAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Hidden first so the list, not the empty view, is what shows while refreshing.
		activity.emptyLayout.setVisibility(View.GONE);
		activity.pullListView.setRefreshing();
	}

}
