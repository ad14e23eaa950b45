/*
 * Dismisses a NumberPopup when its top layout is tapped. Nothing is reported to the popup's
 * listener.
 */
package com.garbetix.dialog;

import android.view.View;

class NumberDismissListener implements View.OnClickListener {
    final NumberPopup popup;

    NumberDismissListener(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
