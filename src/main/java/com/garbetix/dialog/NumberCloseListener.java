/*
 * Dismisses a NumberPopup from its close image. No value is reported to the popup's listener.
 */
package com.garbetix.dialog;

import android.view.View;

class NumberCloseListener implements View.OnClickListener {
    final NumberPopup popup;

    NumberCloseListener(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
