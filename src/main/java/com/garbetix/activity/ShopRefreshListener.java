package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garbetix.application.ApiRequests;

/**
 * Drives paging for the shop list. Both gestures request the screen's current page, and the reply
 * goes to ShopHandler.
 */
class ShopRefreshListener implements OnRefreshListener2<ListView> {
    final ShopActivity activity;

    ShopRefreshListener(final ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes ShopHandler replace the list instead of appending.
        activity.page = 1;
        ApiRequests.getShopList(activity.page, activity.handler);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This requests the page ShopHandler advanced after the last non-empty batch.
        ApiRequests.getShopList(activity.page, activity.handler);
    }
}
