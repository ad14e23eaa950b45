package com.garbetix.personcenter;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;

final class SupplyRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
	final MySupplyActivity activity;

	SupplyRefreshListener(MySupplyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		// Resetting to 1 makes the handler clear the list before adding this response.
		activity.pageIndex = 1;
		ApiRequests.getMySupplyList(activity.userId, activity.type, activity.pageIndex, activity.handler);
	}

	@Override
	public void onPullUpToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		// Reuses pageIndex, which the handler advanced after the last non-empty result.
		ApiRequests.getMySupplyList(activity.userId, activity.type, activity.pageIndex, activity.handler);
	}

}
