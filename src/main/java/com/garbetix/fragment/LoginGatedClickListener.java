/*
 * On each click it checks login state. A logged-in user's click goes to the HomeFragment's
 * advertisementListener; anyone else is sent to LoginActivity.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;

class LoginGatedClickListener implements View.OnClickListener {

	final HomeFragment owner;

	LoginGatedClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		if(MyApplication.getInstance().isLoggedIn()){
			owner.advertisementListener.onAdvertisementSelected();
		}else{
			// The gated action is not resumed after login, so the user has to tap again.
			Intent startIntent = new Intent(owner.getActivity(), LoginActivity.class);
			owner.startActivity(startIntent);
		}
	}
}
