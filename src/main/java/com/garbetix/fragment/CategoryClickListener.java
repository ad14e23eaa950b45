/*
 * Forwards a click to the owning HomeFragment's procurementListener through onProcurementSelected
 * and holds no state itself.
 */
package com.garbetix.fragment;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

	final HomeFragment owner;

	CategoryClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.procurementListener.onProcurementSelected();
	}
}
