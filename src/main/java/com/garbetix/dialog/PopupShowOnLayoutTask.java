/*
 * Runnable that shows a ConfirmDialog's popupWindow, centred over the anchor's window, once the
 * anchor has a non-zero width and height.
 */
package com.garbetix.dialog;

import android.view.Gravity;

class PopupShowOnLayoutTask implements Runnable {
    final ConfirmDialog dialog;

    PopupShowOnLayoutTask(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Retries until the anchor view has been laid out
        if (dialog.anchorView != null && dialog.anchorView.getWidth() > 0 && dialog.anchorView.getHeight() > 0) {
            int[] location = new int[2];
            dialog.anchorView.getLocationOnScreen(location);
            dialog.popupWindow.showAtLocation(dialog.anchorView, Gravity.CENTER, 0, 0);
            // Removes any pending post of this same task instance once the window has been shown.
            dialog.handler.removeCallbacks(this);
        } else {
            // A null anchor or a zero-sized anchor keeps the loop going, with a new check 30 ms
            // later each time.
            dialog.handler.postDelayed(this, 30);
        }
    }
}
