/*
 * Opens WeekPriceActivity from the owning HomeFragment on every click, with no login check and no
 * extras.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.WeekPriceActivity;

class WeekPriceClickListener implements View.OnClickListener {

	final HomeFragment owner;

	WeekPriceClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent startIntent = new Intent(owner.getActivity(), WeekPriceActivity.class);
		owner.startActivity(startIntent);
	}
}
