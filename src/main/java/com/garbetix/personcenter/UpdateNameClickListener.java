/*
 * Submit click on the name edit screen: a trimmed name equal to the stored one only shows a toast;
 * otherwise the loading dialog appears and modifyUserInfo is called with field code "2", replying
 * to the activity's handler.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

class UpdateNameClickListener implements View.OnClickListener {
    final UpUserinfoNameActivity activity;

    UpdateNameClickListener(UpUserinfoNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = this.activity.nameEdit.getText().toString().trim();
        if (name.equals(activity.user.getUser_name())) {
            ToastUtil.showToast(activity.context, "请先修改~亲");
        } else {
            activity.loadingDialog.show();
            ApiRequests.modifyUserInfo(
                    MyApplication.getInstance().getUserBean().getUser_user(),
                    "2", name, this.activity.handler);
        }
    }

}
