package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens Points_Mall_Activity when the bound view is clicked, using the context of the record list
 * screen it was built with.
 */
class PointsRecordListMallClickListener implements View.OnClickListener {
    final Points_RecordList_Activity activity;

    PointsRecordListMallClickListener(final Points_RecordList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, Points_Mall_Activity.class);
        activity.startActivity(intent);
    }
}
