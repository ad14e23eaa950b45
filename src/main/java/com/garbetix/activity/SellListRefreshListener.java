package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.g;
import com.refresh.pulltorefresh.g.f;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class SellListRefreshListener implements f<ListView> {
    final SellListActivity activity;

    SellListRefreshListener(final SellListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ListView> refreshView) {
        activity.page = 1;
        ApiRequests.getPurchaseList(MyApplication.getInstance().getUsername(),
                "1", activity.page, activity.selectedType.getId() + "",
                activity.selectedBrand.getId() + "", activity.format,
                activity.handler);
    }

    @Override
    public void b(g<ListView> refreshView) {
        ApiRequests.getPurchaseList(MyApplication.getInstance().getUsername(),
                "1", activity.page, activity.selectedType.getId() + "",
                activity.selectedBrand.getId() + "", activity.format,
                activity.handler);
    }
}
