/*
 * Fourth tab of the procurement screen: resets the tab styles, marks the success tab, then swaps a
 * new PurchaseTrackingFragment into linearlaout_box.
 */
package com.garbetix.personcenter;

import android.app.FragmentTransaction;
import android.view.View;

import com.garbetix.R;
import com.garbetix.fragment.PurchaseTrackingFragment;

class ShowFourthTabListener implements View.OnClickListener {

	final MyProcurementActivity activity;

	ShowFourthTabListener(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.setUnselectedStyles();
		activity.selectSuccess();
		FragmentTransaction trac = activity.fragmentManager.beginTransaction();
		// A new fragment is made on every click, and replace removes the one shown before.
		PurchaseTrackingFragment tFragment = new PurchaseTrackingFragment();
		trac.replace(R.id.linearlaout_box, tFragment);
		trac.commit();
	}

}
