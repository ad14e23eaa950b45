/*
 * Handles the reply to saving the main business list: on what 10002 it shows a success toast,
 * writes the first entry of papers into the shared user bean, stores it back in MyApplication and
 * finishes.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.bean.PaperBean;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.ToastUtil;

class UpdateMainResultHandler extends Handler {
    final UpUserinfoMainActivity activity;

    UpdateMainResultHandler(UpUserinfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        if (msg.what == 10002) {
            ToastUtil.showToast(activity.context, "修改成功");
            UserBean user = new UserBean();
            // The bean edited below is the one returned by MyApplication, so the change is made on
            // that instance before setUser runs.
            user = MyApplication.getInstance().getUserBean();
            // get(0) relies on the submit listener refusing to send an empty list.
            PaperBean paper = activity.papers.get(0);
            user.setUserProfessionList(paper);
            MyApplication.getInstance().setUser(user);
            activity.finish();
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
