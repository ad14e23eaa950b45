/*
 * Routes a tap on the special paper row to MySpecialPaperActivity when the user is logged in,
 * otherwise to LoginActivity.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.personcenter.MySpecialPaperActivity;

class MySpecialPaperClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    MySpecialPaperClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The login flag comes from MyApplication on each tap rather than from which layout is
        // visible.
        if (MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(owner.getActivity(), MySpecialPaperActivity.class);
            owner.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
