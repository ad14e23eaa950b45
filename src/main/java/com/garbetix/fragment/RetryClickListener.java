/*
 * On a retry tap, hides the empty layout and puts the product list into its pull-to-refresh state.
 */
package com.garbetix.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final SellProdsFragment owner;

	RetryClickListener(SellProdsFragment sellProdsFragment) {
		owner = sellProdsFragment;
	}

	@Override
	public void onClick(View v) {
		owner.emptyLayout.setVisibility(View.GONE);
		owner.refreshList.setRefreshing();

	}

}
