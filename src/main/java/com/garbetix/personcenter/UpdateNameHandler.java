/*
 * Handles the reply to the name update: after dismissing the loading dialog, what 10002 shows a
 * success toast, copies the trimmed edit text into the user bean, stores the bean in MyApplication
 * and finishes; other codes toast msg.obj.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

class UpdateNameHandler extends Handler {
    final UpUserinfoNameActivity activity;

    UpdateNameHandler(UpUserinfoNameActivity activity) {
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
            // The name is taken from the edit field when the reply arrives, so it matches what was
            // sent only if the field was not edited meanwhile.
            activity.user
                    .setUser_name(
                            activity.nameEdit
                                    .getText()
                                    .toString()
                                    .trim());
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
