/*
 * Loads the existing main business entries into the edit screen: after closing the loading dialog,
 * what 10002 appends the received PaperBean list to papers and refreshes the adapter, and any
 * other code shows msg.obj as a toast.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.bean.PaperBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class UpdateMainListHandler extends Handler {
    final UpUserinfoMainActivity activity;

    UpdateMainListHandler(UpUserinfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        if (msg.what == 10002) {
            try {
                // A reply whose obj is not a List is reported with a toast, and papers keeps its old
                // entries.
                List<PaperBean> list = (List) msg.obj;
                // addAll appends to whatever papers already holds; nothing is cleared first.
                activity.papers.addAll(list);
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(activity.context, e.toString());
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
