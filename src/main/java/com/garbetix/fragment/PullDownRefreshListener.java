package com.garbetix.fragment;

import com.refresh.pulltorefresh.d;
import com.refresh.pulltorefresh.g;
import com.refresh.pulltorefresh.g.e;
import com.garbetix.application.ApiRequests;

/**
 * Requests the ad pictures again. The result arrives through the home fragment's handler.
 */
class PullDownRefreshListener implements e<d> {
	
	final HomeFragment owner;

	PullDownRefreshListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void a(g<d> refreshView) {
		ApiRequests.getAdPics(owner.handler);
	}
}
