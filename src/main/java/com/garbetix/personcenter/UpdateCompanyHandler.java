/*
 * Handles the reply to the company update: closes the loading dialog, and on what 10002 copies the
 * edited name into the user bean, stores the bean in MyApplication, sets MainActivity.typeCode to
 * "1" and finishes; any other code shows msg.obj as a toast.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.MainActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

class UpdateCompanyHandler extends Handler {
    final UpUserinfoCompanyActivity activity;

    UpdateCompanyHandler(UpUserinfoCompanyActivity activity) {
        this.activity = activity;

    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity
                    .loadingDialog
                    .dismiss();
        }
        if (msg.what == 10002) {
            ToastUtil
                    .showToast(activity.context, "修改成功~");
            // The value is read again from the edit field, so it is the trimmed text present when
            // the reply arrives.
            activity.user
                    .setUser_company(
                            activity.nameEdit
                                    .getText()
                                    .toString()
                                    .trim());
            MyApplication
                    .getInstance()
                    .setUser(activity.user);
            MainActivity.typeCode = "1";
            activity.finish();
        } else {
            ToastUtil
                    .showToast(
                            activity.context,
                            (String) msg.obj);
        }
    }

}
