/*
 * Opens SetActivity from the settings row. There is no login check, so the row works in both
 * layouts.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.personcenter.SetActivity;

class SettingClickListener implements View.OnClickListener {
    final PersonCenterFragment owner;

    SettingClickListener(PersonCenterFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // 跳转到设置页面
        Intent intent = new Intent(owner.getActivity(), SetActivity.class);
        owner.startActivity(intent);
    }
}
