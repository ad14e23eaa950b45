/*
 * Merges pages of orders from list requests into OrderListFragment's orders list and switches its
 * empty view on or off. pageIndex is read here, where page 1 replaces the list, and it is also
 * advanced here so the next pull-up asks for the following page.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies list-load results to the owning fragment. Every message, success or error, first closes
 * the loading dialog and calls refreshList.onRefreshComplete().
 */
class ListMessageHandler extends Handler {
    final OrderListFragment owner;

    ListMessageHandler(OrderListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
            owner.loadingDialog = null;
        }
        owner.refreshList.onRefreshComplete();

        if (msg.what == 10002) {
            List actList = new ArrayList();
            try {
                // A null obj is treated as an empty page.
                actList = msg.obj != null ? (List) msg.obj : actList;

                // Page 1 replaces the list and later pages append. For example, pageIndex 1 with
                // 10 rows leaves 10 orders and pageIndex 2. A page 2 with 0 rows leaves pageIndex
                // at 2, so the next pull-up asks for page 2 again.
                if (owner.pageIndex == 1) {
                    owner.orders.clear();
                }

                owner.orders.addAll(actList);
                owner.adapter.notifyDataSetChanged();

                if (owner.orders.size() == 0) {
                    ToastUtil.show(owner.getActivity(), "当前无数据");
                    owner.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    if (!actList.isEmpty()) ++owner.pageIndex;
                    owner.emptyLayout.setVisibility(View.GONE);
                }
            } catch (Exception localException) {
            }

        } else {
            // For any other what, obj is shown as a toast. Existing orders stay, so the empty view
            // appears only if nothing was loaded before.
            ToastUtil.show(owner.getActivity(), (String) msg.obj);

            if (owner.orders.size() == 0) {
                owner.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                owner.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
