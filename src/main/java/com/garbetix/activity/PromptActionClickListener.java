package com.garbetix.activity;

import android.content.Intent;
import android.view.View;

/**
 * Handles the prompt screen's action button. Depending on the right-hand label, it opens the
 * special paper screen or the shop screen and closes the prompt.
 */
class PromptActionClickListener implements View.OnClickListener {
    final PromptActivity activity;

    PromptActionClickListener(final PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // rightValue must be non-null here. A label that matches neither text leaves the prompt
        // open and does nothing.
        if (activity.rightValue.equals("逛下特价纸")) {

            Intent intent = new Intent(activity.getApplicationContext(),
                    SpecialPaperActivity.class);
            activity.startActivity(intent);
            // Finishing the prompt means Back from the new screen skips it.
            activity.finish();

        } else if (activity.rightValue.equals("逛下商铺")) {
            Intent intent = new Intent(activity.getApplicationContext(),
                    ShopActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
