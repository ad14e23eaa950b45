/*
 * Handles a tap on the mo button of an AddressPopup. It reports action 1 to the popup's listener,
 * if one is set, and then dismisses the popup.
 */
package com.garbetix.dialog;

import android.view.View;

class AddressMoListener implements View.OnClickListener {
    final AddressPopup popup;

    AddressMoListener(AddressPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onAction(1);
        }
        popup.dismiss();
    }
}
