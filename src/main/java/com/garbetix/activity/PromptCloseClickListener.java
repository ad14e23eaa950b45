package com.garbetix.activity;

import android.view.View;

/**
 * Closes the prompt screen when the bound view is clicked.
 */
class PromptCloseClickListener implements View.OnClickListener {
    final PromptActivity activity;

    PromptCloseClickListener(final PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
