package com.garbetix;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.application.ApiRequests;
import com.garbetix.bean.VersionBean;
import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.ToastUtil;

/**
 * Runs on the main thread. Any what other than 10002 is treated as an error and obj is shown as a
 * String toast.
 */
class VersionHandler extends Handler {
    final MainActivity activity;
    
    VersionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // With 10002, obj must be a VersionBean. The table check and the update prompt are
        // separate, so an exception in the first is swallowed and the prompt can still appear.
        if (msg.what == 10002) {
            VersionBean versionInfo = (VersionBean) msg.obj;
            try {
                // Paper types are fetched again only when the server's relatively_time is after
                // the time stored in paperDb.
                Boolean updateTable = DateUtil.isAfter(versionInfo.getRelatively_time(), activity.paperDb.queryTime());
                if (updateTable) {
                    // 执行取得纸类列表接口
                    ApiRequests.getPaperTypeList(activity.paperHandler);

                    Log.d("kkkkkkk", "------------------------------------执行接口---" + activity.paperDb.queryTime());
                } else {
                    Log.d("kkkkkkk", "------------------------------------不需要执行接口---" + activity.paperDb.queryTime());
                }
            } catch (Exception ex) {
            }

            int versionCode = versionInfo.getVersion_num();
            PackageManager pm = activity.context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(activity.context.getPackageName(), 0);
                // Compares the server's version_num with the installed versionCode: 12 against 11
                // prompts, 11 against 11 does nothing. Statics 1 shows dialog type 1 with the
                // forced listener, anything else shows type 2.
                if (versionCode > packageInfo.versionCode) { // 发现新版本
                    if (versionInfo.getStatics() == 1) { // 强制更新
                        String content = String.format(activity.context.getString(R.string.update_dead),
                                versionInfo.getVersion_val());
                        ConfirmDialog dialog = new ConfirmDialog(activity.context, content, 1);
                        dialog.show(activity.bottomRadioGroup);
                        dialog.setListener(new ForceUpdateListener(this));
                    } else {
                        // 自由更新
                        String content = String.format(activity.context.getString(R.string.update_content),
                                versionInfo.getVersion_val());
                        ConfirmDialog dialog = new ConfirmDialog(activity.context, content, 2);
                        dialog.show(activity.bottomRadioGroup);
                        dialog.setListener(new OptionalUpdateListener(this));
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                ToastUtil.showToast(activity.context, "连接出错");
            } 

        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
