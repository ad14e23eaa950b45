/*
 * Save click on the main business screen: serializes papers to JSON and, unless the list is empty,
 * shows the loading dialog and sends the JSON to editAllCompanyMain, with the result going to
 * saveHandler.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.PaperJsonBuilder;
import com.garbetix.utlis.ToastUtil;

class UpdateMainSubmitListener implements View.OnClickListener {
    final UpUserinfoMainActivity activity;

    UpdateMainSubmitListener(UpUserinfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String json = PaperJsonBuilder.toJson(this.activity.papers);
        // An empty list only shows a toast, so no request is sent with zero entries.
        if (activity.papers.size() == 0) {
            ToastUtil.showToast(activity.context, "主营不能为空~~");
        } else {
            activity.loadingDialog.show();
            ApiRequests.editAllCompanyMain(
                    MyApplication.getInstance().getUserBean().getUser_user(),
                    json, activity.saveHandler);
        }
    }
}
