package com.garbetix.dialog;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes without reporting an action.
        dialog.dismiss();
    }
}
