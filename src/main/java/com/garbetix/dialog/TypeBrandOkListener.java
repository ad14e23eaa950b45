package com.garbetix.dialog;

import android.view.View;

class TypeBrandOkListener implements View.OnClickListener {
    final TypeBrandPickerDialog dialog;

    TypeBrandOkListener(TypeBrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported while the brand wheel is empty.
        if (dialog.listener != null && dialog.brands.size() > 0) {
            dialog.listener.onTypeBrandSelected(
                    dialog.types.get(dialog.firstWheelView.getCurrentItem()),
                    dialog.brands.get(dialog.secondWheelView.getCurrentItem()),
                    dialog.index);
        }
        dialog.dismiss();
    }
}
