/*
 * Takes replies with what 4099, parses them into serial records and appends these as adapter
 * groups. It then closes the loading dialog; other codes are ignored.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

class ProductListHandler extends Handler {
	final PurchaseTrackingFragment owner;

	ProductListHandler(PurchaseTrackingFragment purchaseTrackingFragment) {

		owner = purchaseTrackingFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4099) {

			owner.responseJson = (String) msg.obj;
			Log.e("---handleMessage--->.", owner.responseJson);

			owner.records = SerialRecordParser
					.parseSerialRecords(owner.responseJson);

			if (owner.records != null) {
				Log.e("--66--list--->>", owner.records.size() + "");
				owner.adapter.addGroupItems(owner.records);
				owner.adapter.notifyDataSetChanged();
				// Setting the adapter again moves the list back to the top. The first visible
				// position is saved and restored so the user keeps their place after loading more.
				int firstVisible = owner.listView.getFirstVisiblePosition();
				owner.listView.setAdapter(owner.adapter);
				owner.listView.setSelection(firstVisible);

			}
			owner.loadingDialog.dismiss();

		}

	}
}
