package com.garbetix.dialog;

import android.view.View;

class ShareSmsClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareSmsClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onAction(1);
        }
        dialog.dismiss();
    }
}
