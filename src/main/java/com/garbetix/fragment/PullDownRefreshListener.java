/*
 * When the HomeFragment's scroll view is pulled, it requests the advert pictures again and passes
 * the fragment's handler to receive them. It keeps no paging or other state.
 */
package com.garbetix.fragment;

import com.refresh.pulltorefresh.MyScrollView;
import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.garbetix.application.ApiRequests;

class PullDownRefreshListener implements OnRefreshListener<MyScrollView> {
	
	final HomeFragment owner;

	PullDownRefreshListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<MyScrollView> refreshView) {
		ApiRequests.getAdPics(owner.handler);
	}
}
