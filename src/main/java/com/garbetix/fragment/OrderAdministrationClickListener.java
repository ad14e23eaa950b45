/*
 * Routes a tap on the order row to OrderAdministrationActivity when the user is logged in,
 * otherwise to LoginActivity.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.personcenter.OrderAdministrationActivity;

class OrderAdministrationClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    OrderAdministrationClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time from MyApplication, so the result follows the current login, not the
        // state when the view was created.
        if (MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(owner.getActivity(), OrderAdministrationActivity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
