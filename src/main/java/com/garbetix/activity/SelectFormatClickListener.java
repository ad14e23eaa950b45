package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.AppConstants;
import com.garbetix.dialog.StringWheelDialog;

/**
 * Opens a wheel dialog listing AppConstants.FORMAT_OPTIONS. A new dialog is made on each click,
 * and the choice goes to SelectFormatListener.
 */
class SelectFormatClickListener implements View.OnClickListener {
    final SelectActivity activity;

    SelectFormatClickListener(final SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringWheelDialog formatDialog = new StringWheelDialog(activity.context,
                AppConstants.FORMAT_OPTIONS);
        formatDialog.show(1);
        formatDialog.setListener(new SelectFormatListener(this));
    }
}
