/*
 * Wires the pull gestures of the address list to paged requests. Pull-down resets pageIndex to 1
 * and reloads; pull-up asks for the current pageIndex. Both replies reach AddressListHandler
 * through the activity's handler, and that handler advances the index.
 */
package com.garbetix.personcenter;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.garbetix.application.ApiRequests;

/**
 * PullToRefresh下拉刷新，上拉加载
 */
class AddressListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
 final ReceivingAddressActivity activity;

 AddressListRefreshListener(final ReceivingAddressActivity activity) {
  this.activity = activity;
 }

 //下拉刷新，从第一页重新加载
 @Override
 public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
  this.activity.pageIndex = 1;
  ApiRequests.getAllUserAddress(this.activity.user.getUser_user(), this.activity.pageIndex,
    this.activity.handler);
 }

 //上拉加载下一页
 @Override
 public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
  // No increment happens here: pageIndex already names the next page, because the handler raised
  // it after the last reply that had rows.
  ApiRequests.getAllUserAddress(this.activity.user.getUser_user(), this.activity.pageIndex,
    this.activity.handler);
 }
}
