/*
 * Routes a tap on the supply row to MySupplyActivity for a logged-in user and to LoginActivity
 * otherwise.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.personcenter.MySupplyActivity;

class MySupplyClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    MySupplyClickListener(PersonCenterFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // The row stays tappable in both layouts, so this check is what keeps logged-out users on
        // the login screen.
        if (MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(owner.getActivity(), MySupplyActivity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
