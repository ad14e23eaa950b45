package com.garbetix.personcenter;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;

final class SpecialPaperRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
	final MySpecialPaperActivity activity;

	SpecialPaperRefreshListener(MySpecialPaperActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		// Resetting to 1 makes the handler clear the list before adding this response.
		activity.pageNo = 1;
		ApiRequests.getMySpecialPaperList(activity.userName, activity.source, activity.pageNo, activity.handler);
	}

	@Override
	public void onPullUpToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
		// Reuses pageNo, which the handler already advanced after the last non-empty result.
		ApiRequests.getMySpecialPaperList(activity.userName, activity.source, activity.pageNo, activity.handler);
	}

}
