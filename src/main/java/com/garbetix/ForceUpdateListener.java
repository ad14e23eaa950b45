package com.garbetix;

import android.content.Intent;

import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.service.GHService;

//强制更新
class ForceUpdateListener implements ConfirmDialog.ConfirmListener {
    final VersionHandler versionHandler;
    
    ForceUpdateListener(VersionHandler versionHandler) {
        this.versionHandler = versionHandler;
    }

    /**
     * Set on type 1 dialogs. Only choice id 3 starts GHService, and other ids do nothing here.
     */
    @Override
    public void onSelect(int id) {
        if (id == 3) {
            Intent updateIntent = new Intent(versionHandler.activity.context, GHService.class);
            versionHandler.activity.context.startService(updateIntent);
        }
    }
}
