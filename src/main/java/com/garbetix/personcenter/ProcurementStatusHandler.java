/*
 * Handles message 4101, the code ProcurementCountCallback uses for the response text, by parsing
 * the JSON into a status map and writing four of its entries into the activity's labels.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.Map;

class ProcurementStatusHandler extends Handler {

	final MyProcurementActivity activity;

	ProcurementStatusHandler(MyProcurementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4101) {
			String jsonStr = (String) msg.obj;
			Log.e("---handleMessage--->.", jsonStr);
			Map<String, String> map = SerialRecordParser
					.parseStatusMap(jsonStr);

			// A null map leaves the labels untouched; keys status0, status2, status6 and status5
			// feed the talking, checking, distortion and success labels in that order.
			if (map != null) {
				Log.e("--66--list--->>", map.size() + "");
				activity.talkingText.setText(map.get("status0"));
				activity.checkingText.setText(map.get("status2"));
				activity.distortionText.setText(map.get("status6"));
				activity.successText.setText(map.get("status5"));

			}
		}
	}

}
