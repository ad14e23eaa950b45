package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

/**
 * Builds purchase list requests for the sell list. Both gestures send the user name, a fixed "1",
 * the page, and the selected type id, brand id and format, and the replies go to SellListHandler.
 */
class SellListRefreshListener implements OnRefreshListener2<ListView> {
    final SellListActivity activity;

    SellListRefreshListener(final SellListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the handler replace the list instead of appending.
        activity.page = 1;
        // selectedType and selectedBrand must be set, because their getId calls run here. The ids
        // are sent as decimal strings.
        ApiRequests.getPurchaseList(MyApplication.getInstance().getUsername(),
                "1", activity.page, activity.selectedType.getId() + "",
                activity.selectedBrand.getId() + "", activity.format,
                activity.handler);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This reuses the page the handler advanced after the last non-empty batch.
        ApiRequests.getPurchaseList(MyApplication.getInstance().getUsername(),
                "1", activity.page, activity.selectedType.getId() + "",
                activity.selectedBrand.getId() + "", activity.format,
                activity.handler);
    }
}
