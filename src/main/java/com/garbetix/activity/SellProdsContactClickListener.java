package com.garbetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer prefilled with the seller's number, without placing a call.
 */
class SellProdsContactClickListener implements View.OnClickListener {
    final SellProdsDetailsActivity activity;
    private final String telUri;

    SellProdsContactClickListener(final SellProdsDetailsActivity activity, String telUri) {
        this.activity = activity;
        this.telUri = telUri;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        activity.startActivity(intent);
    }
}
