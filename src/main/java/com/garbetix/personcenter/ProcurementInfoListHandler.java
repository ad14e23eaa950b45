/*
 * Applies the procurement info list result to the screen: it closes the loading dialog, then on
 * what 10002 replaces the companies list with the received List and refreshes the adapter.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class ProcurementInfoListHandler extends Handler {

	final MyProcurementInfoListActivity activity;

	ProcurementInfoListHandler(MyProcurementInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			// Nulling the field makes the null check skip the dismiss on any later message.
			activity.loadingDialog = null;
		}
		if (msg.what == 10002) {
			List list = new ArrayList();
			try {
				list = (List) msg.obj;
				activity.companies.clear();
				activity.companies.addAll(list);
				activity.adapter.notifyDataSetChanged();

				// An empty result hides the list and shows noManText instead.
				if (activity.companies.size() == 0) {
					activity.listView.setVisibility(View.GONE);
					activity.noManText.setVisibility(View.VISIBLE);
				} else {
					activity.listView.setVisibility(View.VISIBLE);
					activity.noManText.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// A failed cast lands here before clear runs, so companies keeps its old entries
				// while the list is hidden.
				activity.listView.setVisibility(View.GONE);
				activity.noManText.setVisibility(View.VISIBLE);
			}
		} else {
			// Any what other than 10002 is treated like an empty result.
			activity.listView.setVisibility(View.GONE);
			activity.noManText.setVisibility(View.VISIBLE);
		}
	}

}
