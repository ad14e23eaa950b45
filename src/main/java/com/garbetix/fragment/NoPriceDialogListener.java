/*
 * Closes the confirm dialog that PersonCenterHandler shows for a 10003 message, whichever option
 * the user picks.
 */
package com.garbetix.fragment;

import com.garbetix.dialog.ConfirmDialog;

class NoPriceDialogListener implements ConfirmDialog.ConfirmListener {
    final PersonCenterHandler owner;
    private final ConfirmDialog dialog;

    NoPriceDialogListener(PersonCenterHandler personCenterHandler, ConfirmDialog dialog) {
        super();
        owner = personCenterHandler;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(int position) {
        // position is ignored, so every button only dismisses the dialog.
        dialog.dismiss();
    }
}
