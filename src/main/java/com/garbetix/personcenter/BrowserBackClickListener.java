/*
 * Back click for the web screen: steps the WebView back through its history while it can,
 * otherwise finishes the activity.
 */
package com.garbetix.personcenter;

import android.view.View;

class BrowserBackClickListener implements View.OnClickListener {
    final BurlActivity activity;

    BrowserBackClickListener(BurlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
