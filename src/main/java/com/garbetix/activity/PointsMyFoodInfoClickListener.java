package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens Points_FoodInfo_Activity on click and passes the points screen's food entry and a type of
 * "1" as extras.
 */
class PointsMyFoodInfoClickListener implements View.OnClickListener {
    final Points_My_Activity activity;

    PointsMyFoodInfoClickListener(final Points_My_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                Points_FoodInfo_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        // activity.food is read at click time, so whatever value the screen holds at that moment
        // is the one sent.
        bundle.putSerializable("FoodsBean", activity.food);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
