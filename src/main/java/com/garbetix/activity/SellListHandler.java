package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles purchase list replies requested by SellListRefreshListener. It closes the loading dialog
 * and the pull indicator, then merges the returned page into activity.procurements and moves the
 * paging counter forward.
 */
class SellListHandler extends Handler {
    final SellListActivity activity;

    SellListHandler(final SellListActivity activity) {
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
            List procurements = new ArrayList();
            try {
                procurements = (List) msg.obj;
                // Page 1 replaces the rows; later pages append to them.
                if (activity.page == 1) {
                    activity.procurements.clear();
                }
                activity.procurements.addAll(procurements);
                activity.adapter.notifyDataSetChanged();
                // The toast and the empty view depend on the whole list. For example, rows 1-10
                // loaded and an empty page 2 keeps the list shown without a toast.
                if (activity.procurements.size() == 0) {
                    ToastUtil.show(activity.context, "当前无数据");
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    // The page only advances when this batch had rows, so an empty reply asks for
                    // the same page next time.
                    if (!procurements.isEmpty()) activity.page++;
                    activity.emptyLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else {
            // On failure msg.obj is the message text. Rows already loaded stay visible.
            ToastUtil.show(activity.context, (String) msg.obj);
            if (activity.procurements.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
