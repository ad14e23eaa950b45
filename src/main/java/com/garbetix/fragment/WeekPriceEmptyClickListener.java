package com.garbetix.fragment;

import android.view.View;

class WeekPriceEmptyClickListener implements View.OnClickListener {
	final WeekPriceFragment fragment;
	WeekPriceEmptyClickListener(WeekPriceFragment weekpricefragment) {
		fragment = weekpricefragment;
	}
	public void onClick(View paramView) {
		// Hidden before setRefreshing(). WeekPriceHandler shows it again if the result is still empty.
		fragment.emptyView.setVisibility(View.GONE);
		fragment.refreshListView.setRefreshing();
	}
}
