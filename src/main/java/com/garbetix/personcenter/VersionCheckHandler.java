/*
 * Handles the server's latest-version reply. After the loading dialog is dismissed, what 10002
 * carries a VersionBean whose number is compared with the installed package's versionCode. A newer
 * server number shows a ConfirmDialog built from the update_content format and the version label,
 * anchored on versionText, with UpdateDownloadConfirmListener handling the choice; otherwise a
 * toast says the app is already current. Other what codes toast msg.obj.
 */
package com.garbetix.personcenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.garbetix.R;
import com.garbetix.bean.VersionBean;
import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.utlis.ToastUtil;

class VersionCheckHandler extends Handler {
    final VersionActivity activity;

    VersionCheckHandler(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity
                    .loadingDialog
                    .dismiss();
        }
        if (msg
                .what == 10002) {
            VersionBean version = (VersionBean) msg.obj;
            int versionCode = version
                    .getVersion_num();
            PackageManager manager = activity.context
                    .getPackageManager();
            try {
                PackageInfo info = manager
                        .getPackageInfo(
                                activity.context
                                        .getPackageName(),
                                0);
                // The comparison is strictly greater: server 12 against installed 12 shows the
                // up-to-date toast, while 13 against 12 opens the dialog.
                if (versionCode > info.versionCode) {
                    // The format string is filled with the version label from getVersion_val, not
                    // the numeric version compared above.
                    String msgStr = String
                            .format(
                                    activity.context
                                            .getString(R.string.update_content),
                                    version.getVersion_val());
                    ConfirmDialog dialog = new ConfirmDialog(
                            activity.context, msgStr,
                            2);
                    dialog.show(
                            activity.versionText);
                    dialog.setListener(new UpdateDownloadConfirmListener(this));
                } else {
                    ToastUtil
                            .showToast(
                                    activity.context,
                                    "已经是最新版本");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException for the app's own package is reported with the generic
                // connection-error toast.
                ToastUtil.showToast(
                        activity.context,
                        "连接出错");
            }
        } else {
            ToastUtil.showToast(activity.context,
                    (String) msg.obj);
        }
    }
}
