/*
 * Requests the quotation for the logged-in user and sends a logged-out user to LoginActivity
 * instead.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class PriceClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    PriceClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.getInstance().isLoggedIn()) {
            // PersonCenterHandler dismisses this dialog as the first step for every reply,
            // whatever its what.
            owner.loadingDialog.show();

            // 发送请求Url
            ApiRequests.getQuotation(MyApplication.getInstance().getUserBean().getUser_user(),
                    owner.handler);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
