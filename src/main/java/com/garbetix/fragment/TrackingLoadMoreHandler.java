/*
 * Turns message 4100 into child rows for TrackingFragment: it stores the reply text in
 * fragment.json, parses it with SerialRecordParser.parseUserCompanyWeights, appends the result to
 * the adapter's shared child list and redraws. Messages with any other code are ignored.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

class TrackingLoadMoreHandler extends Handler {
	final TrackingFragment fragment;

	TrackingLoadMoreHandler(TrackingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4100) {
			// msg.obj must be a non-null String: the cast fails on other types, and Log.e on the
			// next line throws on null.
			fragment.json = (String) msg.obj;
			
			Log.e("---handleMessage--->.", fragment.json);
			List<Map<String, String>> list = SerialRecordParser.parseUserCompanyWeights(fragment.json);
			

			// A null parse result leaves the children unchanged; otherwise rows are added to the
			// ones already there, not swapped for them.
			if (list != null) {
				Log.e("--getShowProcurementJson-list--->>", list.size() + "");
				fragment.adapter.addChildren(list);

				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
