package com.garbetix;

import android.view.View;

/**
 * Finishes the given activity when the title back area is tapped.
 */
class TitleBackListener implements View.OnClickListener {
    final AppBaseActivity activity;

    TitleBackListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }    
}
