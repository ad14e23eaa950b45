/*
 * Dismisses a ConfirmPopup when its top layout is tapped. Nothing is reported to the popup's
 * listener.
 */
package com.garbetix.dialog;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
    final ConfirmPopup popup;

    ConfirmDismissListener(ConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
