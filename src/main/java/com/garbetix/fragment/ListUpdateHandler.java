/*
 * Handles the product-list reply for the sell products screen. Every message first ends the
 * loading dialog and the pull-to-refresh state. A message with what 10002 then merges its list
 * into the fragment's rows; any other message is treated as an error whose obj is the text to
 * show. Both paths then show or hide the empty layout by the row count.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ListUpdateHandler extends Handler {

	final SellProdsFragment owner;

	ListUpdateHandler(SellProdsFragment sellProdsFragment) {
		owner = sellProdsFragment;

	}

	@Override
	public void dispatchMessage(Message msg) {

		// The dialog is nulled after dismissing, so later replies skip this step instead of
		// dismissing it again.
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog = null;
		}
		owner.refreshList.onRefreshComplete();

		if (msg.what == 10002) {
			List prodsList = new ArrayList();
			try {
				prodsList = (List) msg.obj;
				// On page 1 the rows are replaced rather than appended, which is how a pull-down
				// refresh starts the list afresh.
				if (owner.page == 1) {
					owner.sellProds.clear();
				}
				if (prodsList != null) {
					owner.sellProds.addAll(prodsList);
				}
				owner.adapter.notifyDataSetChanged();

				if (owner.sellProds.size() == 0) {
					ToastUtil.show(owner.getActivity(),  "当前无数据");
					owner.emptyLayout.setVisibility(View.VISIBLE);
				} else {
					// The page advances only when this response had rows.
					if (prodsList != null && !prodsList.isEmpty()) owner.page++;
					owner.emptyLayout.setVisibility(View.GONE);
				}

			} catch (Exception e) {
			}

		} else {

			// A failed load that a broadcast started only clears the flag and shows no toast;
			// other failures show msg.obj as the toast text.
			if (owner.fromBroadcast) {
				owner.fromBroadcast = false;
			} else {
				ToastUtil.show(owner.getActivity(),  (String) msg.obj);
			}
			if (owner.sellProds.size() == 0) {
				owner.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				owner.emptyLayout.setVisibility(View.GONE);
			}

		}

	}

}
