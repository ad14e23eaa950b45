package com.garbetix.dialog;

import android.view.View;

class TypeBrandCancelListener implements View.OnClickListener {
    final TypeBrandPickerDialog dialog;

    TypeBrandCancelListener(TypeBrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without calling the listener.
        dialog.dismiss();
    }
}
