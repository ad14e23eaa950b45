/*
 * Hides the no-data layout of the special-paper list and sets the pull list refreshing so loading
 * can be tried again.
 */
package com.garbetix.activity;

import android.view.View;

class SpecialPaperCloseListener implements View.OnClickListener {

	final SpecialPaperActivity activity;

	SpecialPaperCloseListener(SpecialPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noDataLayout.setVisibility(View.GONE);
		activity.listView.setRefreshing();
	
	}

}
