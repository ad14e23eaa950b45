package com.garbetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer prefilled with the seller's number, without placing a call.
 */
class ShopSellProdsContactClickListener implements View.OnClickListener {
    final ShopSellProdsDetailsActivity activity;
    private final String telUri;

    ShopSellProdsContactClickListener(final ShopSellProdsDetailsActivity activity, String telUri) {
        this.activity = activity;
        this.telUri = telUri;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        activity.startActivity(intent);
    }
}
