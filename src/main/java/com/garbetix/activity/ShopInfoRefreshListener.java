/*
 * Loads shops for the activity's shopBean mid and sends replies to its handler. Pull-down restarts
 * at page 1; pull-up requests the current page number.
 */
package com.garbetix.activity;

import com.garbetix.application.ApiRequests;

class ShopInfoRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2 {

	final ShopInfoActivity activity;

	ShopInfoRefreshListener(ShopInfoActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onPullDownToRefresh(com.refresh.pulltorefresh.PullToRefreshBase refreshView) {
		activity.page=1;
		ApiRequests.getShops(activity.shopBean.getMid(), activity.page, activity.handler);
	}

	@Override
	public void onPullUpToRefresh(com.refresh.pulltorefresh.PullToRefreshBase refreshView) {
		// Page is not changed here; ShopInfoMessageHandler advances it after a non-empty batch
		// arrives.
		ApiRequests.getShops(activity.shopBean.getMid(), activity.page, activity.handler);
		
	}

}
