/*
 * Reports selection 3 through the ConfirmDialog's listener, when one is set. Unlike the close
 * handler, it leaves the dialog open.
 */
package com.garbetix.dialog;

import android.view.View;

class DialogDeleteListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    DialogDeleteListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSelect(3);
        }
    }
}
