package com.garbetix.dialog;

import com.garbetix.view.wheelWidget.OnWheelChangedListener;
import com.garbetix.view.wheelWidget.WheelView;

/**
 * Reloads the brand wheel when the type wheel turns.
 */
class TypeBrandTypeChangedListener implements OnWheelChangedListener {
    final TypeBrandPickerDialog dialog;

    TypeBrandTypeChangedListener(TypeBrandPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.updateBrands();
    }
}
