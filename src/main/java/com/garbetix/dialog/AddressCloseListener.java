/*
 * Handles a tap on the close image of an AddressPopup. It reports action 0 to the popup's
 * listener, if one is set, and then dismisses the popup.
 */
package com.garbetix.dialog;

import android.view.View;

class AddressCloseListener implements View.OnClickListener {
    final AddressPopup popup;

    AddressCloseListener(AddressPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onAction(0);
        }
        popup.dismiss();
    }
}
