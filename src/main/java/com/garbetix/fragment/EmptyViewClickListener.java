package com.garbetix.fragment;

import android.view.View;

/**
 * Tapping the empty placeholder hides it and calls setRefreshing() on the list.
 */
class EmptyViewClickListener implements View.OnClickListener {

	final ProcurementListFragment owner;

	EmptyViewClickListener(ProcurementListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.emptyLayout.setVisibility(View.GONE);
		owner.refreshList.setRefreshing();
	}
}
