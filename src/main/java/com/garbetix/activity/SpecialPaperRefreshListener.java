/*
 * Requests the special-paper list through getActivityList and sends replies to the activity's
 * handler. Pull-down resets to page 1; pull-up fetches the current page.
 */
package com.garbetix.activity;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;

class SpecialPaperRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2<ListView> {

	final SpecialPaperActivity activity;

	SpecialPaperRefreshListener(SpecialPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		activity.page=1;
		ApiRequests.getActivityList("","1",activity.page,activity.handler);
	}

	@Override
	public void onPullUpToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		// No increment here; SpecialPaperHandler advances page once a non-empty batch is merged.
		ApiRequests.getActivityList("","1",activity.page,activity.handler);

	}

}
