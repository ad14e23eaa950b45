/*
 * Opens a share dialog for the ad web screen's picture, anchored to the tapped view, then gives
 * that dialog a contacts option listener built around this listener.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.ShareDialog;

class AdWebClickListener implements View.OnClickListener {

    final AdWebActivity webActivity;

    AdWebClickListener(AdWebActivity adWebActivity) {
        webActivity = adWebActivity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog dialog = new ShareDialog(webActivity.context, webActivity, webActivity.adPic);
        dialog.show(v);
        dialog.setListener(new ContactsOptionListener(this));
    }
}
