package com.garbetix.dialog;

import com.garbetix.view.wheelWidget.OnWheelChangedListener;
import com.garbetix.view.wheelWidget.WheelView;

/**
 * Reloads the city wheel when the province wheel turns.
 */
class RegionProvinceChangedListener implements OnWheelChangedListener {
    final RegionPickerDialog dialog;

    RegionProvinceChangedListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.updateCities();
    }
}
