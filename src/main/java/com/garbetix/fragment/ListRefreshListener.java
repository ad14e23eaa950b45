/*
 * Sends order list requests for OrderListFragment's status, the user's mid and pageIndex, with the
 * replies going to owner.handler.
 */
package com.garbetix.fragment;

import android.widget.ListView;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

/**
 * Both pull gestures send the same request, and only onPullDownToRefresh() restarts from page 1.
 */
class ListRefreshListener implements com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2<ListView> {
    final OrderListFragment owner;

    ListRefreshListener(OrderListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
        // 从第一页重新加载
        owner.pageIndex = 1;
        // 下载数据
        ApiRequests.getOrderList(owner.status, MyApplication.getInstance().getUserBean().getMid(), owner.pageIndex, owner.handler);
    }

    @Override
    public void onPullUpToRefresh(com.refresh.pulltorefresh.PullToRefreshBase<ListView> refreshView) {
        // pageIndex is not changed here. It moves forward only where the reply is processed, so
        // repeating a pull-up before a reply asks for the same page.
        ApiRequests.getOrderList(owner.status, MyApplication.getInstance().getUserBean().getMid(), owner.pageIndex, owner.handler);
    }
}
