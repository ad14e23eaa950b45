package com.garbetix.dialog;

import android.view.View;

class ShareActionOneClick implements View.OnClickListener {
    final ConfirmDialog dialog;

    ShareActionOneClick(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            // Action 1 reports the OK of the two-button dialog, then the dialog closes.
            dialog.listener.onSelect(1);
        }
        dialog.dismiss();
    }
}
