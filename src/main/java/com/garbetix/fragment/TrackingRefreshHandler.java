/*
 * Turns message 4099 into group rows for TrackingFragment: it stores the reply text, parses it
 * with SerialRecordParser.parseSerialRecords, and on success keeps the page in fragment.items,
 * appends it to the adapter and attaches the adapter to the list. The loading dialog is dismissed
 * for every 4099 message, whether parsing succeeded or not.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

class TrackingRefreshHandler extends Handler {
	final TrackingFragment fragment;

	TrackingRefreshHandler(TrackingFragment fragment) { this.fragment = fragment; }

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4099) {
			// msg.obj must be a non-null String, since Log.e on the next line throws on null.
			fragment.json = (String) msg.obj;
			Log.e("---handleMessage--->.", fragment.json);
			List<Map<String, String>> parsed = SerialRecordParser.parseSerialRecords(fragment.json);
			
			// A null result only logs; groups and items stay as they were, but the dialog is still
			// dismissed after these checks.
			if(parsed == null)
			{
				Log.e("parent_list == null", "parent_list == null");
			}
			
			if (parsed != null) {
				// items holds only this page while the adapter keeps every page: after two replies
				// of 10 rows each, items.size() is 10 and getGroupCount() is 20.
				fragment.items = parsed;
				Log.e("--66--list--->>", fragment.items.size() + "");
				fragment.adapter.addGroups(fragment.items);
				fragment.adapter.notifyDataSetChanged();
				// Called on every successful reply; the first call is what attaches the adapter,
				// since initView never does.
				fragment.listView.setAdapter(fragment.adapter);
			}
			
			//手动取消进度框
			fragment.loadingDialog.dismiss();
		}
	}
}
