/*
 * Applies a price fetch result to the week-price fragment. It overrides dispatchMessage, so any
 * message callback and handleMessage are bypassed. Each message dismisses the loading dialog and
 * ends the pull-to-refresh animation before the result is used.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.bean.WeekenPriceNewBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class WeekPriceHandler extends Handler {
	final WeekPriceFragment fragment;
	WeekPriceHandler(WeekPriceFragment weekpricefragment) {
		fragment = weekpricefragment;
	}
	public void dispatchMessage(Message msg) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
			// Nulled after the first dismissal, so later messages skip the dialog.
			fragment.loadingDialog = null;
		}
		fragment.refreshListView.onRefreshComplete();
		// 10002 carries a List that replaces priceList on page 1 and is appended to it on later
		// pages. Any other what value carries a String shown as a toast.
		if (10002 == msg.what) {
			List<WeekenPriceNewBean> mList = new ArrayList<WeekenPriceNewBean>();
			try {
				mList = (List<WeekenPriceNewBean>) msg.obj;
				if (fragment.pageNumber == 1) {
					fragment.priceList.clear();
				}
				fragment.priceList.addAll(mList);
				fragment.adapter.notifyDataSetChanged();
				if (fragment.priceList.size() == 0) {
					ToastUtil.show(fragment.getActivity(), "当前无数据");
					fragment.emptyView.setVisibility(View.VISIBLE);
				} else {
					// The page only advances when this batch had rows. If page 1 returns ten
					// items, pageNumber becomes 2. An empty later page leaves it unchanged, so the
					// next pull-up asks for the same page again.
					if (mList.size() > 0) fragment.pageNumber = fragment.pageNumber + 1;
					fragment.emptyView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		} else {
			ToastUtil.show(fragment.getActivity(), (String) msg.obj);
			if (fragment.priceList.size() == 0) {
				fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
			}
		}
	}
}
