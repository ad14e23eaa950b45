/*
 * Takes replies with what 4100, parses them into company weight rows and appends these to the
 * tracking adapter's child list; other codes are ignored.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

class ProcurementListHandler extends Handler {
	final PurchaseTrackingFragment owner;

	ProcurementListHandler(PurchaseTrackingFragment purchaseTrackingFragment) {
		owner = purchaseTrackingFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4100) {
			owner.responseJson = (String) msg.obj;
			Log.e("---handleMessage--->.", owner.responseJson);
			List<Map<String, String>> companyLists = SerialRecordParser
					.parseUserCompanyWeights(owner.responseJson);
			// A null parse result leaves the adapter untouched.
			if (companyLists != null) {

				Log.e("--getShowProcurementJson-list--->>",
						companyLists.size() + "");
				// Children are one list shared by all groups, so the appended rows appear under
				// every expanded group.
				owner.adapter.addChildItems(companyLists);
				owner.adapter.notifyDataSetChanged();
			}
		}

	}

}
