package com.garbetix;

import android.view.View;

/**
 * Finishes the given activity when the left title area is tapped.
 */
class LeftBackListener implements View.OnClickListener {
    final AppBaseActivity activity;

    LeftBackListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }    
}
