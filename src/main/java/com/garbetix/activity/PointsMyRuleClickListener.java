package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens PointsRuleActivity when the bound view is clicked, using the context of the points screen
 * it was built with.
 */
class PointsMyRuleClickListener implements View.OnClickListener {
    final Points_My_Activity activity;

    PointsMyRuleClickListener(final Points_My_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PointsRuleActivity.class);
        activity.startActivity(intent);
    }
}
