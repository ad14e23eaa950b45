/*
 * Routes a tap on the points row to Points_My_Activity when the user is logged in, and to
 * LoginActivity otherwise.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.Points_My_Activity;
import com.garbetix.application.MyApplication;

class MyPointsClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    MyPointsClickListener(PersonCenterFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Login state is read from MyApplication at tap time, not from the layout, so a login made
        // after the view was built counts.
        if (MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(owner.getActivity(), Points_My_Activity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
