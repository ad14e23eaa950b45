/*
 * Handles a tap on the other button of an AddressPopup. It reports action 2 to the popup's
 * listener, if one is set, and then dismisses the popup.
 */
package com.garbetix.dialog;

import android.view.View;

class AddressOtherListener implements View.OnClickListener {
    final AddressPopup popup;

    AddressOtherListener(AddressPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onAction(2);
        }
        popup.dismiss();
    }
}
