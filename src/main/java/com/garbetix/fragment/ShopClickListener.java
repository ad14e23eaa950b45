/*
 * Opens ShopActivity from the owning HomeFragment on every click, with no login check and no
 * extras.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.ShopActivity;

class ShopClickListener implements View.OnClickListener {

	final HomeFragment owner;

	ShopClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent startIntent = new Intent(owner.getActivity(), ShopActivity.class);
		owner.startActivity(startIntent);
	}
}
