package com.garbetix.dialog;

import android.view.View;

class BrandPickerCancelListener implements View.OnClickListener {
    final BrandPickerDialog dialog;

    BrandPickerCancelListener(BrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without calling the listener, so no brand is reported.
        dialog.dismiss();
    }
}
