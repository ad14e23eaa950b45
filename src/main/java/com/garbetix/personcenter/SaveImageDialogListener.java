/*
 * Runs when the save item of the long-press dialog is chosen: snapshots captureView through its
 * drawing cache and hands the bitmap to the activity's SaveImageTask.
 */
package com.garbetix.personcenter;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class SaveImageDialogListener implements DialogInterface.OnClickListener {

    final SaveImageLongClickListener owner;

    SaveImageDialogListener(SaveImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cache is enabled before getDrawingCache is read; a null bitmap means nothing is
        // saved.
        owner.activity
                .captureView
                .setDrawingCacheEnabled(true);
        Bitmap bitmap = owner.activity
                .captureView
                .getDrawingCache();
        if (bitmap != null) {
            owner.activity
                    .new SaveImageTask()
                    .execute(new Bitmap[] { bitmap });
        }
    }

}
