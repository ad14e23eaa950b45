/*
 * The reverse of the page listener: a tap on tab 0 to 3 moves the pager to the same item, and
 * other indexes are ignored.
 */
package com.garbetix.personcenter;

import com.garbetix.view.ViewPagerTitleBar;

class ProcurementTabSelectListener implements ViewPagerTitleBar.OnBarChangedListener {

	final MyProcurementNewActivity activity;

	ProcurementTabSelectListener(MyProcurementNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBarChanged(int index) {
		if (index == 0) {
			// pager is read as a static field of MyProcurementNewActivity, not through the held
			// activity reference.
			MyProcurementNewActivity.pager.setCurrentItem(0);
		} else if (index == 1) {

			MyProcurementNewActivity.pager.setCurrentItem(1);

		} else if (index == 2) {


			MyProcurementNewActivity.pager.setCurrentItem(2);

		} else if (index == 3) {
			MyProcurementNewActivity.pager.setCurrentItem(3);
		}
	}
}
