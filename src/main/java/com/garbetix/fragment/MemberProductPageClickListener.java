/*
 * Loads the next page of the member product list on each click by starting a new
 * CheckingRefreshTask.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;

/**
 * 点击获取更多条数据
 */
class MemberProductPageClickListener implements View.OnClickListener {
	final CheckingFragment fragment;

	MemberProductPageClickListener(CheckingFragment fragmentArg) {
		fragment = fragmentArg;
	}

	@Override
	public void onClick(View arg0) {
		// Bumped before the URL is built, so from page 1 the request asks for /p/2.
		fragment.pageNumber++;

		fragment.new CheckingRefreshTask().execute(new String[] {
				"http://www.paper-trade.example/Api/Member/getMemberProductList/p/" + fragment.pageNumber });
		Log.e("---------=-=-=-=", fragment.pageNumber + "");
	}
}
