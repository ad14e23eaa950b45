/*
 * Forwards a click to the owning HomeFragment's sellGoodsListener through onSellGoodsSelected and
 * holds no state itself.
 */
package com.garbetix.fragment;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	final HomeFragment owner;

	BannerClickListener(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.sellGoodsListener.onSellGoodsSelected();
	}
}
