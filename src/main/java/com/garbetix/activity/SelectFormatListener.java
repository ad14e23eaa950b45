package com.garbetix.activity;

import com.garbetix.dialog.StringWheelDialog;

/**
 * Shows the picked format in formatText, where SelectConfirmClickListener later reads and trims
 * it.
 */
class SelectFormatListener implements StringWheelDialog.StringSelectListener {
    final SelectFormatClickListener owner;

    SelectFormatListener(final SelectFormatClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String value) {
        owner.activity.formatText.setText(value);
    }
}
