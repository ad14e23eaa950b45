/*
 * Opens Points_Mall_Activity from the owning HomeFragment for a logged-in user and LoginActivity
 * for anyone else.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.Points_Mall_Activity;
import com.garbetix.application.MyApplication;

class PointsMallClickListener implements View.OnClickListener {

	final HomeFragment owner;

	PointsMallClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		// Login state is read from the application singleton at click time, so logging in
		// elsewhere takes effect on the next tap.
		if (MyApplication.getInstance().isLoggedIn()) {
			Intent startIntent = new Intent(owner.getActivity(), Points_Mall_Activity.class);
			owner.startActivity(startIntent);
		} else {
			Intent startIntent = new Intent(owner.getActivity(), LoginActivity.class);
			owner.startActivity(startIntent);
		}
	}
}
