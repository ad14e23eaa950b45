package com.garbetix.dialog;

import android.view.View;

/**
 * Sends the item at the wheel's current position to the StringWheelDialog's listener, when one is
 * set, and then closes the dialog.
 */
class StringWheelOkListener implements View.OnClickListener {
    final StringWheelDialog dialog;

    StringWheelOkListener(StringWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSelected(dialog.items[dialog.wheelView.getCurrentItem()]);
        }
        dialog.dismiss();
    }
}
