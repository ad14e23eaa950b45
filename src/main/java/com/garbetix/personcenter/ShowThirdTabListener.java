/*
 * Third tab of the procurement screen: resets the tab styles, marks the distortion tab, then swaps
 * a new ProcurementFragment into linearlaout_box.
 */
package com.garbetix.personcenter;

import android.app.FragmentTransaction;
import android.view.View;

import com.garbetix.R;
import com.garbetix.fragment.ProcurementFragment;

class ShowThirdTabListener implements View.OnClickListener {

	final MyProcurementActivity activity;

	ShowThirdTabListener(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.setUnselectedStyles();
		activity.selectDistortion();
		FragmentTransaction trac = activity.fragmentManager.beginTransaction();
		// A new fragment is made on every click, and replace removes the one shown before.
		ProcurementFragment tFragment = new ProcurementFragment();
		trac.replace(R.id.linearlaout_box, tFragment);
		trac.commit();
	}

}
