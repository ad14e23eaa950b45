package com.garbetix.activity;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;

class SpecialPaperRefreshListener implements com.refresh.pulltorefresh.g.f<ListView> {

	final SpecialPaperActivity activity;

	SpecialPaperRefreshListener(SpecialPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.refresh.pulltorefresh.g<ListView> refreshView) {
		activity.page=1;
		ApiRequests.getActivityList("","1",activity.page,activity.handler);
	}

	@Override
	public void b(com.refresh.pulltorefresh.g<ListView> refreshView) {
		ApiRequests.getActivityList("","1",activity.page,activity.handler);

	}

}
