/*
 * Closes a ConfirmPopup from its no button. Unlike the yes handler, it reports no action.
 */
package com.garbetix.dialog;

import android.view.View;

class ConfirmNoListener implements View.OnClickListener {
    final ConfirmPopup popup;

    ConfirmNoListener(ConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
