/*
 * Runnable that shows an AddressPopup's window centred over the anchor's window once the anchor
 * has a non-zero width and height.
 */
package com.garbetix.dialog;

import android.view.Gravity;

class AddressShowTask implements Runnable {
    final AddressPopup popup;

    AddressShowTask(AddressPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // Retries until the anchor view has been laid out
        if (popup.anchorView != null && popup.anchorView.getWidth() > 0 && popup.anchorView.getHeight() > 0) {
            int[] location = new int[2];
            popup.anchorView.getLocationOnScreen(location);
            popup.popup.showAtLocation(popup.anchorView, Gravity.CENTER, 0, 0);
            // Removes any pending post of this same task instance once the window has been shown.
            popup.handler.removeCallbacks(this);
        } else {
            // A null anchor or a zero-sized anchor keeps the loop going, with a new check 30 ms
            // later each time.
            popup.handler.postDelayed(this, 30);
        }
    }
}
