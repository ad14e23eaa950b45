/*
 * Applies one page of address results to the list screen. For every reply it dismisses the loading
 * dialog and ends the pull-to-refresh animation. On what 10002 it merges the rows into the
 * activity's shared addressList, refreshes the adapter and toggles the empty view. Other replies
 * show msg.obj as a toast. The pageIndex it raises is the same field that
 * AddressListRefreshListener sends with the next request.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class AddressListHandler extends Handler {
	final ReceivingAddressActivity activity;

	AddressListHandler(final ReceivingAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(final Message msg) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		// This runs before the branch so the pull indicator stops after failures as well as after
		// successes.
		this.activity.pullListView.onRefreshComplete();
		if (msg.what == 10002) {
			List newAddressList = new ArrayList();
			try {
				newAddressList = (List) msg.obj;
				// Page 1 replaces the list, as on a pull-down reload; later pages are appended to
				// what is already shown.
				if (activity.pageIndex == 1) {
					activity.addressList.clear();
				}
				this.activity.addressList.addAll(newAddressList);
				this.activity.addressAdapter.notifyDataSetChanged();
				if (this.activity.addressList.size() == 0) {
					ToastUtil.showToast(this.activity.context, "当前无数据");
					this.activity.emptyLayout.setVisibility(View.VISIBLE);
				} else {
					// The page index advances only when this response had rows. If page 2
					// returns nothing while page 1 items remain, the index stays 2.
					if (!newAddressList.isEmpty()) this.activity.pageIndex++;
					activity.emptyLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {

			}

		} else {
			// On failure the rows already shown are kept, and the empty view appears only if
			// nothing had been loaded before.
			ToastUtil.showToast(this.activity.context, (String) msg.obj);
			if (this.activity.addressList.size() == 0) {
				this.activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.activity.emptyLayout.setVisibility(View.GONE);
			}
		}
	}
}
