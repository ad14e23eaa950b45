/*
 * Handles the score-conversion-log responses that PointsRecordListRefreshListener requests. Each
 * message closes the loading dialog and the pull indicator. It then merges the returned page into
 * the screen's records list and advances the page counter that the listener sends with its next
 * request.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PointsRecordListHandler extends Handler {
    final Points_RecordList_Activity activity;

    PointsRecordListHandler(final Points_RecordList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // Clearing the field makes later responses skip the dismiss.
            activity.loadingDialog = null;
        }
        activity.pullListView.onRefreshComplete();
        // 10002 marks a successful response
        if (msg.what == 10002) {
            List records = new ArrayList();
            try {
                records = (List) msg.obj;
                // Page 1 replaces the list and later pages append to it. For example, page 1
                // returns 10 rows and page becomes 2; a pull-up that then returns 0 rows shows a
                // toast and leaves page at 2.
                if (activity.page == 1) {
                    activity.records.clear();
                }
                activity.records.addAll(records);
                activity.adapter.notifyDataSetChanged();
                if (records.size() == 0) {
                    ToastUtil.show(activity.context, "当前无更多数据");
                } else {
                    activity.page++;
                }
                // Visibility follows the whole list, not this batch, so an empty later page keeps
                // the earlier rows shown.
                if (activity.records.size() == 0) {
                    activity.listLayout.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.listLayout.setVisibility(View.VISIBLE);
                    activity.emptyLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else {
            // On failure msg.obj carries the message text, and the empty view is shown even if
            // rows are loaded.
            ToastUtil.show(activity.context, (String) msg.obj);
            activity.listLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
