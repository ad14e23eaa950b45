/*
 * Second tab of the procurement screen: resets the tab styles, marks the checking tab, then swaps
 * a new CheckingFragment into linearlaout_box.
 */
package com.garbetix.personcenter;

import android.app.FragmentTransaction;
import android.view.View;

import com.garbetix.R;
import com.garbetix.fragment.CheckingFragment;

class ShowSecondTabListener implements View.OnClickListener {

	final MyProcurementActivity activity;

	ShowSecondTabListener(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.setUnselectedStyles();
		activity.selectChecking();
		FragmentTransaction trac = activity.fragmentManager.beginTransaction();
		// A new fragment is made on every click, and replace removes the one shown before.
		CheckingFragment tFragment = new CheckingFragment();
		trac.replace(R.id.linearlaout_box, tFragment);
		trac.commit();
	}

}
