/*
 * Dialog button handler that only dismisses the clicked dialog; it keeps the UpdateManager passed
 * in but does nothing else with it.
 */
package com.garbetix.utlis;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    DismissListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
    }
}
