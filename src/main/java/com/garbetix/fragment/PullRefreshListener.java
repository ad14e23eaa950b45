/*
 * Pull-to-refresh callbacks for the sell products list. Both request the product list with the
 * fragment's type, brand and format filters, and the reply goes to the fragment's handler.
 */
package com.garbetix.fragment;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SellProdsFragment owner;

	PullRefreshListener(SellProdsFragment sellProdsFragment) {

		owner = sellProdsFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Pulling down restarts at page 1, which makes ListUpdateHandler replace the rows instead
		// of appending them.
		owner.page = 1;
		ApiRequests.getProductList(
				MyApplication.getInstance().getUsername(), 1 + "", owner.page,
				owner.paperType.getId() + "", owner.paperBrand.getId() + "",
				owner.format, owner.handler);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		// Pulling up reuses the current page. ListUpdateHandler has already advanced it past the
		// last page that returned rows, so this fetches the next one.
		ApiRequests.getProductList(MyApplication.getInstance().getUsername(),
				1 + "", owner.page, owner.paperType.getId() + "",
				owner.paperBrand.getId() + "", owner.format, owner.handler);

	}

}
