/*
 * Forwards a dialog's dismiss event to the RecordButton given at construction by calling its
 * handleDialogDismiss method.
 */
package com.garbetix.utlis;

import android.content.DialogInterface;

class RecordDismissListener implements DialogInterface.OnDismissListener {

    final RecordButton button;

    RecordDismissListener(RecordButton button) {
        this.button = button;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        button.handleDialogDismiss();
    }
}
