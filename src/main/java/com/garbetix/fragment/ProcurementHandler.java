/*
 * Takes the replies to procurement list requests for ProcurementListFragment and merges them into
 * the fragment's list, adapter and empty placeholder. Each message first closes the loading
 * dialog, if one is still held, and ends the pull-to-refresh animation.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.bean.MyProcurementBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ProcurementHandler extends Handler {

	final ProcurementListFragment owner;

	ProcurementHandler(ProcurementListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The dialog is dismissed once and then dropped, so later replies skip this step.
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog = null;
		}
		owner.refreshList.onRefreshComplete();
		// A message with what 10002 carries a page of entries in obj. Any other what is treated as
		// an error whose obj is the text to show.
		if (msg.what == 10002) {
			List<MyProcurementBean> myBargains = new ArrayList<MyProcurementBean>();
			try {
				myBargains = (List<MyProcurementBean>) msg.obj;
				// Page 1 replaces the list and later pages append. With pageIndex 2, ten new
				// entries are added and pageIndex becomes 3; an empty page leaves pageIndex
				// unchanged.
				if (owner.pageIndex == 1) {
					owner.procurements.clear();
				}
				owner.procurements.addAll(myBargains);
				owner.adapter.notifyDataSetChanged();
				if (owner.procurements.size() == 0) {
					ToastUtil.show(owner.getActivity(), "当前无数据");
					owner.emptyLayout.setVisibility(View.VISIBLE);
				} else {
					if (!myBargains.isEmpty()) owner.pageIndex++;
					owner.emptyLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		} else {
			ToastUtil.show(owner.getActivity(), (String) msg.obj);
			// On an error the placeholder shows only if no entries are held, so earlier data stays
			// visible.
			if (owner.procurements.size() == 0) {
				owner.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				owner.emptyLayout.setVisibility(View.GONE);
			}
		}
	}
}
