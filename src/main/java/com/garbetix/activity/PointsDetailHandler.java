/*
 * Applies one page of points-log results to the points detail screen. Each reply ends the
 * pull-to-refresh animation and clears the loading dialog. PointsDetailRefreshListener sets page
 * before requesting, and this handler advances it after a non-empty page.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PointsDetailHandler extends Handler {
    final Points_Detail_Activity activity;

    PointsDetailHandler(Points_Detail_Activity activity) {
        this.activity = activity;
    }
    public void dispatchMessage(Message msg){
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
            // Setting the field to null means later replies skip this dismiss step.
            this.activity.loadingDialog = null;
        }
        this.activity.refreshLayout.onRefreshComplete();
        if (msg.what == 10002) {
            new ArrayList<>();
            try {
                List scoreLogBeans = (List) msg.obj;
                // Page 1 replaces the list; later pages append. Example: page 2 returning 10 items
                // adds them and sets page to 3; an empty reply leaves page at 2 and toasts that
                // there is no more data.
                if (this.activity.page == 1) {
                    this.activity.scoreLogs.clear();
                }
                this.activity.scoreLogs.addAll(scoreLogBeans);
                this.activity.adapter.notifyDataSetChanged();
                if (scoreLogBeans.size() == 0) {
                    ToastUtil.show(this.activity.context, "当前无更多数据");
                } else {
                    this.activity.page = this.activity.page + 1;
                }

                // Visibility follows the whole accumulated list, not the last page, so an empty
                // later page still shows earlier entries.
                if (this.activity.scoreLogs.size() == 0) {
                    this.activity.listLayout.setVisibility(View.GONE);
                    this.activity.noDataLayout.setVisibility(View.VISIBLE);
                }else {
                    this.activity.listLayout.setVisibility(View.VISIBLE);
                    this.activity.noDataLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }else {
            // On any other what value, obj is shown as a toast and the no-data layout replaces the
            // list, even if entries were loaded before.
            ToastUtil.show(this.activity.context, (String) msg.obj);
            this.activity.listLayout.setVisibility(View.GONE);
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
