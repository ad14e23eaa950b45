package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.g;
import com.refresh.pulltorefresh.g.f;
import com.garbetix.application.ApiRequests;

class ShopRefreshListener implements f<ListView> {
    final ShopActivity activity;

    ShopRefreshListener(final ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ListView> refreshView) {
        activity.page = 1;
        ApiRequests.getShopList(activity.page, activity.handler);
    }

    @Override
    public void b(g<ListView> refreshView) {
        ApiRequests.getShopList(activity.page, activity.handler);
    }
}
