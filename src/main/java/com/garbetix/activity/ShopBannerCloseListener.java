/*
 * Dismisses the shop list's empty-state layout and puts the pull-to-refresh list into its
 * refreshing state so it loads again.
 */
package com.garbetix.activity;

import android.view.View;

class ShopBannerCloseListener implements View.OnClickListener {

	final ShopActivity activity;

	ShopBannerCloseListener(ShopActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emptyLayout.setVisibility(View.GONE);
		activity.pullListView.setRefreshing();
	}
}
