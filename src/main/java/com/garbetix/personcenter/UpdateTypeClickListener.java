/*
 * Submit click on the type screen: shows the loading dialog and sends the user bean's current mode
 * to modifyUserInfo with field code "4"; no unchanged-value check is made here.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class UpdateTypeClickListener implements View.OnClickListener {
    final UpUserinfoTpyeActivity activity;

    UpdateTypeClickListener(UpUserinfoTpyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadingDialog.show();
        ApiRequests.modifyUserInfo(
                MyApplication.getInstance().getUserBean().getUser_user(),
                "4",
                activity.user.getUser_mode(), activity.handler);
    }
}
