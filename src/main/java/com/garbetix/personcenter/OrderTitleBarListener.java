/*
 * Turns a tap on the order title bar into a ViewPager page change. OrderPageChangeListener then
 * reports the selected page back to the bar.
 */
package com.garbetix.personcenter;

import com.garbetix.view.ViewPagerTitleBar;

//点击各种类型，切换viewpager
 class OrderTitleBarListener implements ViewPagerTitleBar.OnBarChangedListener {

	final OrderAdministrationActivity activity;

	OrderTitleBarListener(final OrderAdministrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBarChanged(final int position) {
		// Positions 0 to 3 map to the same page index, and any other value is ignored.
		if (position == 0) {
			this.activity.viewPager.setCurrentItem(0);
		} else if (position == 1) {
			this.activity.viewPager.setCurrentItem(1);
		} else if (position == 2) {
			this.activity.viewPager.setCurrentItem(2);
		} else if (position == 3) {
			this.activity.viewPager.setCurrentItem(3);
		}
	}
}
