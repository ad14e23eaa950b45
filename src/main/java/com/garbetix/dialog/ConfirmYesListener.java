/*
 * Bound to a ConfirmPopup's ok button. It sends action 1 to the popup's listener, when one is set,
 * and then dismisses the popup.
 */
package com.garbetix.dialog;

import android.view.View;

class ConfirmYesListener implements View.OnClickListener {
    final ConfirmPopup popup;

    ConfirmYesListener(ConfirmPopup popup) {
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
