package com.garbetix.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.application.MyApplication;

/**
 * Opens the dialer prefilled with the user's trader's phone, without placing a call. An empty
 * trader phone does nothing.
 */
class PromptContactClickListener implements View.OnClickListener {
    final PromptActivity activity;

    PromptContactClickListener(final PromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MyApplication.getInstance().getUserBean().getTrader_phone().equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + MyApplication.getInstance().getUserBean().getTrader_phone()));
            activity.startActivity(intent);
        }
    }
}
