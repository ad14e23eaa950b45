/*
 * Maps the two pull gestures to price requests. Pulling down refetches page 1, and pulling up
 * fetches the page held in pageNumber, which WeekPriceHandler advances after each non-empty batch.
 */
package com.garbetix.fragment;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;

class WeekPriceRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
	final WeekPriceFragment fragment;
	WeekPriceRefreshListener(WeekPriceFragment weekpricefragment) {
		fragment = weekpricefragment;
	}
	@Override
	public void onPullDownToRefresh(
			com.refresh.pulltorefresh.PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.pageNumber = 1;
		ApiRequests.getPriceFluctuation(fragment.status, fragment.pageNumber,
				fragment.handler);
	}
	@Override
	public void onPullUpToRefresh(
			com.refresh.pulltorefresh.PullToRefreshBase<ListView> paramPullToRefreshBase) {
		// No increment here. The request relies on the handler having already moved pageNumber
		// past the last loaded page.
		ApiRequests.getPriceFluctuation(fragment.status, fragment.pageNumber,
				fragment.handler);
	}
}
