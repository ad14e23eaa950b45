/*
 * Keeps the indicator dots of the HomeFragment advert pager in step with the page that is
 * selected. Scroll callbacks are ignored.
 */
package com.garbetix.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garbetix.R;

class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment owner;

	IndicatorPageChangeListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// With no adverts there are no dots to update.
		if (owner.adPics == null || owner.adPics.size() == 0) {
			return;
		}
		// Child i of indicatorLayout is used as the dot for advert i. With 3 adverts and current
		// item 1, dot 1 gets the focus drawable and dots 0 and 2 get the plain one.
		for (int i = 0; i < owner.adPics.size(); i++) {
			ImageView child = (ImageView) owner.indicatorLayout.getChildAt(i);
			if (owner.adViewPager.getCurrentItem() == i) {
				child.setBackgroundResource(R.drawable.image_indicator_focus);
			} else {
				child.setBackgroundResource(R.drawable.image_indicator);
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		default:
			return;
		}
	}
}
