package com.garbetix.dialog;

import android.view.View;

class TwoWheelCancelListener implements View.OnClickListener {
    final TwoWheelPickerDialog dialog;

    TwoWheelCancelListener(TwoWheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without calling the listener.
        dialog.dismiss();
    }
}
