package com.garbetix;

import android.content.Intent;

import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.service.GHService;

//自由更新
class OptionalUpdateListener implements ConfirmDialog.ConfirmListener {
    final VersionHandler versionHandler;
    
    OptionalUpdateListener(VersionHandler versionHandler) {
        this.versionHandler = versionHandler;
    }

    /**
     * Set on type 2 dialogs. Only choice id 1 starts GHService, and other ids do nothing here.
     */
    @Override
    public void onSelect(int id) {
        if (id == 1) {
            Intent updateIntent = new Intent(versionHandler.activity.context, GHService.class);
            versionHandler.activity.context.startService(updateIntent);
        }
    }
}
