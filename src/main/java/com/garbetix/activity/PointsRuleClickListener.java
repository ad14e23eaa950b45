/*
 * Starts PointsRuleActivity from the points detail activity's context when tapped, performing the
 * same steps as PointsRuleButtonClickListener.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 积分规则点击监听
 */
class PointsRuleClickListener implements View.OnClickListener {
    final Points_Detail_Activity activity;

    PointsRuleClickListener(Points_Detail_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PointsRuleActivity.class);
        activity.startActivity(intent);
    }
}
