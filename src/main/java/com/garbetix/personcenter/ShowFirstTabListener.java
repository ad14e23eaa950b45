/*
 * First tab of the procurement screen: resets the tab styles, marks the talking tab, then swaps a
 * new TrackingFragment into linearlaout_box.
 */
package com.garbetix.personcenter;

import android.app.FragmentTransaction;
import android.view.View;

import com.garbetix.R;
import com.garbetix.fragment.TrackingFragment;

class ShowFirstTabListener implements View.OnClickListener {

	final MyProcurementActivity activity;

	ShowFirstTabListener(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.setUnselectedStyles();
		activity.selectTalking();
		FragmentTransaction trac = activity.fragmentManager.beginTransaction();
		// A new fragment is made on every click, and replace removes the one shown before.
		TrackingFragment tFragment = new TrackingFragment();
		trac.replace(R.id.linearlaout_box, tFragment);
		trac.commit();
	}

}
