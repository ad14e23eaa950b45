package com.garbetix.dialog;

import android.view.View;

class RegionOkListener implements View.OnClickListener {
    final RegionPickerDialog dialog;

    RegionOkListener(RegionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported while the city wheel is empty.
        if (dialog.listener != null && dialog.cities.size() > 0) {
            dialog.listener.onRegionSelected(
                    dialog.provinces.get(dialog.firstWheelView.getCurrentItem()),
                    dialog.cities.get(dialog.secondWheelView.getCurrentItem()),
                    dialog.index);
        }
        dialog.dismiss();
    }
}
