/*
 * Routes a tap on the procurement row to MyProcurementNewActivity for a logged-in user and to
 * LoginActivity for anyone else.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.personcenter.MyProcurementNewActivity;

class MyProcurementClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    MyProcurementClickListener(PersonCenterFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Checked on each tap, so logging in elsewhere and coming back is enough to reach the
        // procurement screen.
        if (MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(owner.getActivity(), MyProcurementNewActivity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
