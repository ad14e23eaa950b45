/*
 * Closes a StringWheelDialog from its cancel text. No item is reported to the listener.
 */
package com.garbetix.dialog;

import android.view.View;

class StringWheelCancelListener implements View.OnClickListener {
    final StringWheelDialog dialog;

    StringWheelCancelListener(StringWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
