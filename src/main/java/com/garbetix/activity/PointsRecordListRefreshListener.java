package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

/**
 * Drives paging for the score conversion log. Both gestures request the signed-in user's log at
 * the screen's current page, and the reply goes to the screen's handler.
 */
class PointsRecordListRefreshListener implements OnRefreshListener2<ListView> {
    final Points_RecordList_Activity activity;

    PointsRecordListRefreshListener(final Points_RecordList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the handler clear the list before adding the reply.
        activity.page = 1;
        ApiRequests.getScoreConvertLog(MyApplication.getInstance().getUserBean()
                .getUser_user(), activity.page, activity.handler);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This reuses the page number the handler advanced after the last non-empty reply.
        ApiRequests.getScoreConvertLog(MyApplication.getInstance().getUserBean()
                .getUser_user(), activity.page, activity.handler);
    }
}
