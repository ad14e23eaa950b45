/*
 * Dialog button handler that first dismisses the clicked dialog, then calls showDownloadDialog on
 * the UpdateManager passed to its constructor.
 */
package com.garbetix.utlis;

import android.content.DialogInterface;

class DismissAndRunListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    DismissAndRunListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
// 显示下载对话框
        manager.showDownloadDialog();
    }
}
