package com.garbetix.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbetix.api.ServicePhone;

/**
 * Opens the dialer with the customer service number filled in, without placing the call.
 */
class PhoneClickListener implements View.OnClickListener {
    final FastReleaseFragment fragment;

    PhoneClickListener(FastReleaseFragment fastReleaseFragment) {
        this.fragment = fastReleaseFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(ServicePhone.SERVICE_PHONE_URI));
        this.fragment.startActivity(intent);
    }
}
