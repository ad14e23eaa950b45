/*
 * Applies a JSON string posted with what 0x1003 to the fragment's group list: it keeps the raw
 * text, parses it into records, hands them to the adapter and rebinds the list view.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

class CheckingRefreshHandler extends Handler {
	final CheckingFragment fragment;


	CheckingRefreshHandler(CheckingFragment checkingfragment) {
		fragment = checkingfragment;
	}


	public void handleMessage(Message msg) {

		if (msg.what == 0x1003) {
			fragment.json = (String) msg.obj;
			Log.e("---handleMessage--->.", fragment.json);

			List<Map<String, String>> parsed = SerialRecordParser
					.parseSerialRecords(fragment.json);

			// On a null parse the old groups and items stay as they were.
			if (parsed != null) {
				fragment.items = parsed;
				Log.e("--66--list--->>", fragment.items.size() + "");

				fragment.adapter.addGroups(fragment.items);
				fragment.adapter.notifyDataSetChanged();
				fragment.listView.setAdapter(fragment.adapter);
			}

			// Runs whether or not parsing returned a list, so the dialog closes either way.
			fragment.loadingDialog.dismiss();

		}
	}
}
