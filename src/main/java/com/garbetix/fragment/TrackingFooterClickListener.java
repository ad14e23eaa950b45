/*
 * Moves TrackingFragment to the next list page when the footer is clicked, starting a
 * TrackingRefreshTask for the new page number.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;

class TrackingFooterClickListener implements View.OnClickListener {
	final TrackingFragment fragment;

	TrackingFooterClickListener(TrackingFragment fragment) { this.fragment = fragment; }

	@Override
	public void onClick(View v) {
		// Incremented before the URL is built, so the first click requests page 2 and the next one
		// page 3.
		fragment.pageNumber += 1;
		fragment.new TrackingRefreshTask().execute("http://www.trade.example/Api/Member/getMemberProductList/p/" + fragment.pageNumber);
		Log.e("---------=-=-=-=", fragment.pageNumber + "");
	}
}
