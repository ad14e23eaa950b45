package com.garbetix.dialog;

import android.view.View;

class BrandPickerOkListener implements View.OnClickListener {
    final BrandPickerDialog dialog;

    BrandPickerOkListener(BrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onBrandSelected(dialog.brands.get(dialog.brandWheelView.getCurrentItem()));
        }
        dialog.dismiss();
    }
}
