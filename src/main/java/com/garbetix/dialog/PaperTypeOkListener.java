package com.garbetix.dialog;

import android.view.View;

/**
 * Passes the bean at the wheel's current position to the PaperTypeDialog's listener, when one is
 * set, and then closes the dialog. The positions match because cateNames was built in list order.
 */
class PaperTypeOkListener implements View.OnClickListener {
    final PaperTypeDialog dialog;

    PaperTypeOkListener(PaperTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSelected(dialog.paperTyprDatas.get(dialog.paperTyprWheelView.getCurrentItem()));
        }
        dialog.dismiss();
    }
}
