/*
 * Dialog button handler that dismisses the clicked dialog and then sets cancelUpdate to true on
 * the UpdateManager passed to its constructor.
 */
package com.garbetix.utlis;

import android.content.DialogInterface;

class DismissAndFlagListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;

    DismissAndFlagListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int i){
        dialog.dismiss();
// 同时设置取消下载标志
        this.manager.cancelUpdate = true;
    }
}
