package com.garbetix.fragment;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

/**
 * Both pull gestures send the same request, and only a() restarts from page 1.
 */
class ListRefreshListener implements com.refresh.pulltorefresh.g.f<ListView> {
    final OrderListFragment owner;

    ListRefreshListener(OrderListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(com.refresh.pulltorefresh.g<ListView> refreshView) {
        // 从第一页重新加载
        owner.pageIndex = 1;
        // 下载数据
        ApiRequests.getActivityList(owner.status, MyApplication.getInstance().getUser().getMid(), owner.pageIndex, owner.handler);
    }

    @Override
    public void b(com.refresh.pulltorefresh.g<ListView> refreshView) {
        // Uses pageIndex as ListMessageHandler left it, which it advances after each result that
        // leaves the list non-empty.
        ApiRequests.getActivityList(owner.status, MyApplication.getInstance().getUser().getMid(), owner.pageIndex, owner.handler);
    }
}
