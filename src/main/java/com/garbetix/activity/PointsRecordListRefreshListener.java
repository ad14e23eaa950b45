package com.garbetix.activity;

import android.widget.ListView;

import com.refresh.pulltorefresh.g;
import com.refresh.pulltorefresh.g.f;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class PointsRecordListRefreshListener implements f<ListView> {
    final Points_RecordList_Activity activity;

    PointsRecordListRefreshListener(final Points_RecordList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ListView> refreshView) {
        activity.page = 1;
        ApiRequests.getScoreConvertLog(MyApplication.getInstance().getUser()
                .getUser_user(), activity.page, activity.handler);
    }

    @Override
    public void b(g<ListView> refreshView) {
        ApiRequests.getScoreConvertLog(MyApplication.getInstance().getUser()
                .getUser_user(), activity.page, activity.handler);
    }
}
