/*
 * Add click on the main business screen: calls typePicker.show(1), then registers a new
 * ProfessionPickListener bound to this listener to receive the choice.
 */
package com.garbetix.personcenter;

import android.view.View;

class UpdateMainClickListener implements View.OnClickListener {
    final UpUserinfoMainActivity activity;

    UpdateMainClickListener(UpUserinfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typePicker.show(1);
        activity.typePicker.setOnTypeBrandSelectedListener(new ProfessionPickListener(this));
    }
}
