/*
 * Handles the reply to the type update: dismisses the loading dialog, and on what 10002 shows a
 * success toast, stores the user bean in MyApplication and finishes; other codes toast msg.obj.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

class UpdateTypeHandler extends Handler {
    final UpUserinfoTpyeActivity activity;

    UpdateTypeHandler(UpUserinfoTpyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity
                    .loadingDialog
                    .dismiss();
        }
        if (msg
                .what == 10002) {
            ToastUtil
                    .showToast(activity.context, "修改成功~");
            // No field is copied here because UpdateTypeTabListener writes the mode into
            // activity.user before the request is sent.
            MyApplication
                    .getInstance()
                    .setUser(activity.user);
            activity.finish();
        } else {
            ToastUtil
                    .showToast(
                            activity.context,
                            (String) msg.obj);
        }
    }

}
