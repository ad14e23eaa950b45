/*
 * Reports selection 0 through the ConfirmDialog's listener, when one is set, and then dismisses
 * that dialog.
 */
package com.garbetix.dialog;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    DialogCloseListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSelect(0);
        }
        dialog.dismiss();
    }
}
