package com.garbetix.personcenter;

import android.widget.ListView;

import com.refresh.pulltorefresh.g;
import com.garbetix.application.ApiRequests;

/**
 * PullToRefresh下拉刷新，上拉加载
 */
class AddressListRefreshListener implements g.f<ListView> {
 final ReceivingAddressActivity activity;

 AddressListRefreshListener(final ReceivingAddressActivity activity) {
  this.activity = activity;
 }

 //下拉刷新，从第一页重新加载
 @Override
 public void a(final g<ListView> refreshView) {
  // Resetting to page 1 makes the handler clear the list before adding the results.
  this.activity.pageIndex = 1;
  ApiRequests.getAllUserAddress(this.activity.user.getUser_user(), this.activity.pageIndex,
    this.activity.handler);
 }

 //上拉加载下一页
 @Override
 public void b(final g<ListView> refreshView) {
  // Uses the page index that the handler advanced after the last successful load.
  ApiRequests.getAllUserAddress(this.activity.user.getUser_user(), this.activity.pageIndex,
    this.activity.handler);
 }
}
