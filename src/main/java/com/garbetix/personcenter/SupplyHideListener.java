package com.garbetix.personcenter;

import android.view.View;

final class SupplyHideListener implements View.OnClickListener {
	final MySupplyActivity activity;

	SupplyHideListener(MySupplyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The handler shows this layout again if the list is still empty after the next response.
		activity.emptyLayout.setVisibility(View.GONE);
		activity.pullListView.setRefreshing();
	}

}
