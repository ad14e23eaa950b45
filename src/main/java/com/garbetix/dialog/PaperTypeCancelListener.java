/*
 * Closes a PaperTypeDialog from its cancel text without notifying the listener.
 */
package com.garbetix.dialog;

import android.view.View;

class PaperTypeCancelListener implements View.OnClickListener {
    final PaperTypeDialog dialog;

    PaperTypeCancelListener(PaperTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
