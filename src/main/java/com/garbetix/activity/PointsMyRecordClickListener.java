package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens Points_RecordList_Activity when the bound view is clicked, using the context of the points
 * screen it was built with.
 */
class PointsMyRecordClickListener implements View.OnClickListener {
    final Points_My_Activity activity;

    PointsMyRecordClickListener(final Points_My_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                Points_RecordList_Activity.class);
        activity.startActivity(intent);
    }
}
