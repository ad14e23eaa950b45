/*
 * Handles a tap on the footer "more" row: it advances the fragment's page counter and starts a
 * ProductListTask for that page. ProductListHandler appends the resulting rows as new groups.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final PurchaseTrackingFragment owner;

	LoadMoreClickListener(PurchaseTrackingFragment purchaseTrackingFragment) {
		owner = purchaseTrackingFragment;
	}

	@Override
	public void onClick(View v) {
		owner.pageNo++;
		owner.new ProductListTask().execute("http://www.papermarket.example/Api/Member/getMemberProductList/p/"
				+ owner.pageNo);
		Log.e("---------=-=-=-=", owner.pageNo + "");
	}
}
