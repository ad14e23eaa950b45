/*
 * Opens WeixinActivity from its person center row. Unlike the supply or points rows, it does not
 * check the login state first.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.personcenter.WeixinActivity;

class WeixinClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    WeixinClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到微信页面
        Intent intent = new Intent(owner.getActivity(), WeixinActivity.class);
        owner.startActivity(intent);
    }
}
