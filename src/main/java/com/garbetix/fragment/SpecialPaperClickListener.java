/*
 * Opens SpecialPaperActivity from the owning HomeFragment on every click, with no login check and
 * no extras.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.SpecialPaperActivity;

class SpecialPaperClickListener implements View.OnClickListener {

	final HomeFragment owner;

	SpecialPaperClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent startIntent = new Intent(owner.getActivity(), SpecialPaperActivity.class);
		owner.startActivity(startIntent);
	}
}
