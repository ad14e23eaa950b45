/*
 * Submit click on the company edit screen: reads the trimmed company name and, when it differs
 * from the stored one, shows the loading dialog and sends it to modifyUserInfo with field code
 * "1", with the reply going to the activity's handler.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

class UpdateCompanyClickListener implements View.OnClickListener {
    final UpUserinfoCompanyActivity activity;

    UpdateCompanyClickListener(UpUserinfoCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String company = activity.nameEdit
                .getText()
                .toString()
                .trim();
        // Comparing trimmed input with the current value avoids a request that changes nothing:
        // "abc " against a stored "abc" counts as unchanged and only shows a toast.
        if (company
                .equals(activity.user
                        .getUser_company())) {
            ToastUtil
                    .showToast(activity.context, "请先修改~亲");
            return;
        }
        activity.loadingDialog
                .show();
        ApiRequests
                .modifyUserInfo(
                        MyApplication
                                .getInstance()
                                .getUserBean()
                                .getUser_user(),
                        "1",
                        company,
                        activity.handler);
    }

}
