/*
 * Requests points-log pages for the logged-in user when the list is pulled; results are delivered
 * to the activity's handler.
 */
package com.garbetix.activity;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class PointsDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final Points_Detail_Activity activity;

    PointsDetailRefreshListener(Points_Detail_Activity activity) {
        this.activity = activity;
    }

    // 刷新，从第一页重新加载
    public void onPullDownToRefresh(PullToRefreshBase refreshlayout) {
        // Pull-down resets page to 1 so the handler clears the list before adding the reply.
        activity.page = 1;
        ApiRequests.getScoreLog(MyApplication.getInstance().getUserBean().getUser_user(), activity.page, activity.handler);
    }

    // 加载下一页
    public void onPullUpToRefresh(PullToRefreshBase refreshlayout) {
        // Pull-up reuses the current page, which the handler has already advanced past the last
        // non-empty page.
        ApiRequests.getScoreLog(MyApplication.getInstance().getUserBean().getUser_user(), activity.page, activity.handler);
    }
}
