/*
 * Opens UserinfoActivity from the user info row, without a login check, because updateLoginState
 * shows that row only while the user is logged in.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.personcenter.UserinfoActivity;

class UserInfoClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    UserInfoClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // 进入用户信息页面
        Intent intent = new Intent(owner.getActivity(), UserinfoActivity.class);
        owner.startActivity(intent);
    }
}
