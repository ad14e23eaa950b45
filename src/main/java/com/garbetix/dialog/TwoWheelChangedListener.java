package com.garbetix.dialog;

import com.garbetix.view.wheelWidget.OnWheelChangedListener;
import com.garbetix.view.wheelWidget.WheelView;

/**
 * Reloads the second wheel when the first wheel turns.
 */
class TwoWheelChangedListener implements OnWheelChangedListener {
    final TwoWheelPickerDialog dialog;

    TwoWheelChangedListener(TwoWheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.updateSecondWheel();
    }
}
