/*
 * Shows a confirmation popup anchored at the clicked view and hands its result to
 * LogoutDialogCallback, which logs out only on confirmation.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.dialog.ConfirmPopup;

/**
 * 退出登陆
 *
 */
class SetLogoutClickListener implements View.OnClickListener {

	final SetActivity activity;

	SetLogoutClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfirmPopup confirmPopup = new ConfirmPopup(activity.getApplicationContext());
		confirmPopup.showAtAnchor(v);
		confirmPopup.setListener(new LogoutDialogCallback(this));
	}
}
