/*
 * Confirm handler for the update dialog built by VersionCheckHandler: a select value of 1 starts
 * GHService through the version screen's context, and any other value does nothing.
 */
package com.garbetix.personcenter;

import android.content.Intent;

import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.service.GHService;

class UpdateDownloadConfirmListener implements ConfirmDialog.ConfirmListener {
    final VersionCheckHandler owner;

    UpdateDownloadConfirmListener(VersionCheckHandler arg1) {
        this.owner = arg1;
    }

    @Override
    public void onSelect(int select) {
        if (select == 1) {
            this.owner.activity.context
                    .startService(new Intent(
                            this.owner.activity.context,
                            GHService.class));
        }
    }

}
