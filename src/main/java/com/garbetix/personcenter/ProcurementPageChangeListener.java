/*
 * Keeps the tab bar in step with the ViewPager: when a page is selected, its index is passed to
 * tabBar.setCurrentPos; the scroll callbacks do nothing.
 */
package com.garbetix.personcenter;

import android.support.v4.view.ViewPager;

class ProcurementPageChangeListener implements
		ViewPager.OnPageChangeListener {

	final MyProcurementNewActivity activity;

	ProcurementPageChangeListener(MyProcurementNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positoinOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions outside 0 to 3 match no case and leave the tab bar unchanged.
		switch (position) {
		case 0:
			activity.tabBar.setCurrentPos(0);
			break;
		case 1:
			activity.tabBar.setCurrentPos(1);
			break;
		case 2:
			activity.tabBar.setCurrentPos(2);
			break;
		case 3:
			activity.tabBar.setCurrentPos(3);
			break;
		}
	}

}
