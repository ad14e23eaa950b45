package com.garbetix.activity;

import com.garbetix.application.ApiRequests;

class ShopInfoRefreshListener implements com.refresh.pulltorefresh.g.f {

	final ShopInfoActivity activity;

	ShopInfoRefreshListener(ShopInfoActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void a(com.refresh.pulltorefresh.g refreshView) {
		activity.page=1;
		ApiRequests.getShops(activity.shopBean.getMid(), activity.page, activity.handler);
	}

	@Override
	public void b(com.refresh.pulltorefresh.g refreshView) {
		ApiRequests.getShops(activity.shopBean.getMid(), activity.page, activity.handler);
		
	}

}
