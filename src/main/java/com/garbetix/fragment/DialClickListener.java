/*
 * Starts the system dialer with the current user's trader phone when the person center's phone row
 * is tapped.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.application.MyApplication;

class DialClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    DialClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // An empty trader phone makes the tap do nothing. The number is read again from
        // MyApplication on every tap.
        if (!MyApplication.getInstance().getUserBean().getTrader_phone().equals("")) {
            String inputPhone = "tel:"
                    + MyApplication.getInstance().getUserBean()
                    .getTrader_phone();
            // This action string is Intent.ACTION_DIAL, which only opens the dialer with the tel:
            // number filled in, so no call permission is needed.
            Intent intentPhone = new Intent("android.intent.action.DIAL");
            intentPhone.setData(Uri.parse(inputPhone));
            owner.startActivity(intentPhone);
        }
    }
}
