package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles shop list replies requested by ShopRefreshListener. It closes the loading dialog and the
 * pull indicator, then merges the returned page into activity.shops and moves the page counter
 * forward.
 */
class ShopHandler extends Handler {
    final ShopActivity activity;

    ShopHandler(final ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // Clearing the field makes later replies skip the dismiss.
            activity.loadingDialog = null;
        }
        activity.pullListView.onRefreshComplete();
        // 10002 marks a successful response
        if (msg.what == 10002) {
            List shops = new ArrayList();
            try {
                shops = (List) msg.obj;
                // Page 1 replaces the rows; later pages append to them.
                if (activity.page == 1) {
                    activity.shops.clear();
                }
                activity.shops.addAll(shops);
                activity.adapter.notifyDataSetChanged();
                // The toast and the empty view depend on the whole list, so an empty later page
                // keeps loaded shops visible.
                if (activity.shops.size() == 0) {
                    ToastUtil.show(activity.context, "当前无数据");
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    // The page only advances for a non-empty batch. For example, 10 shops on page
                    // 1 moves it to 2, and an empty page 2 leaves it at 2.
                    if (!shops.isEmpty()) activity.page++;
                    activity.emptyLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else {
            // On failure msg.obj is the message text. Shops already loaded stay visible.
            ToastUtil.show(activity.context, (String) msg.obj);
            if (activity.shops.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
