/*
 * Handles both pull directions of the procurement list. Each pull requests entries for the current
 * user and the fragment's status, with the fragment's handler set to receive the reply.
 */
package com.garbetix.fragment;

import android.widget.ListView;

import com.refresh.pulltorefresh.PullToRefreshBase;
import com.refresh.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class ProcurementRefreshListener implements OnRefreshListener2<ListView> {

	final ProcurementListFragment owner;

	ProcurementRefreshListener(ProcurementListFragment fragment) {
		owner = fragment;
	}

	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting to 1 makes the handler clear the list before it adds the reply.
		owner.pageIndex = 1;
		ApiRequests.getMyProcurementList(MyApplication.getInstance().getUserBean().getUser_user(), owner.status + "", owner.pageIndex,
				owner.handler);
	}

	// pull up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex is not advanced here; the handler raises it after each non-empty page. Once
		// page 1 has arrived with entries, pageIndex is 2, so a pull-up requests page 2.
		ApiRequests.getMyProcurementList(MyApplication.getInstance().getUserBean().getUser_user(), owner.status + "", owner.pageIndex,
				owner.handler);
	}
}
