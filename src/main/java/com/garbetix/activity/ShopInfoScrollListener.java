/*
 * On each global layout pass, feeds the scrollable view's current vertical offset to the
 * activity's onScrollChanged and prints that offset to standard output.
 */
package com.garbetix.activity;

import android.view.ViewTreeObserver;

class ShopInfoScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ShopInfoActivity activity;

	ShopInfoScrollListener(ShopInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
    	activity.onScrollChanged(activity.scrollableView.getScrollY());
		System.out.println(activity.scrollableView.getScrollY());
	}



}
