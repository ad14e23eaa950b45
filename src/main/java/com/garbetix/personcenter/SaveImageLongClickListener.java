/*
 * Long-press on the WeixinActivity view opens a one-item dialog whose single entry is the
 * save_picture string; choosing it is handled by SaveImageDialogListener.
 */
package com.garbetix.personcenter;

import android.app.AlertDialog;
import android.view.View;

import com.garbetix.R;

class SaveImageLongClickListener implements View.OnLongClickListener {
    final WeixinActivity activity;

    SaveImageLongClickListener(WeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        String[] btns = new String[] { this.activity
                .getResources()
                .getString(R.string.save_picture) };
        builder.setItems(btns,
                new SaveImageDialogListener(this));
        builder.show();
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

}
