/*
 * Turns pull gestures on the mall list into goods requests for the current user, with replies
 * going to the mall handler.
 */
package com.garbetix.activity;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class MallRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final Points_Mall_Activity activity;

    MallRefreshListener(Points_Mall_Activity points_Mall_Activity) {
        this.activity = points_Mall_Activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down resets to page 1, so the handler clears the list before adding the reply.
        activity.page = 1;
        ApiRequests.getAllScoreGoods(MyApplication.getInstance().getUserBean().getUser_user(), activity.page, activity.handler);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // Pull-up reuses the current page, which the handler advanced after the last non-empty
        // reply.
        ApiRequests.getAllScoreGoods(MyApplication.getInstance().getUserBean().getUser_user(), activity.page, activity.handler);

    }
}
