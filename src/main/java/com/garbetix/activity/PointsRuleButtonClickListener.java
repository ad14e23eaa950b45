/*
 * Opens PointsRuleActivity from the points detail screen when the rules button is tapped; its body
 * is the same as PointsRuleClickListener.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * 积分规则点击监听
 */
class PointsRuleButtonClickListener implements View.OnClickListener {
    final Points_Detail_Activity activity;

    PointsRuleButtonClickListener(Points_Detail_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PointsRuleActivity.class);
        activity.startActivity(intent);
    }
}
