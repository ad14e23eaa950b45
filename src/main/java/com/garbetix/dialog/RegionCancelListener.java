package com.garbetix.dialog;

import android.view.View;

class RegionCancelListener implements View.OnClickListener {
    final RegionPickerDialog dialog;

    RegionCancelListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without calling the listener.
        dialog.dismiss();
    }
}
