/*
 * Opens LoginActivity from the person center's login row, with no login check, since
 * updateLoginState shows that row only while the user is logged out.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    LoginClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
        owner.startActivity(intent);
    }
}
