/*
 * Appends the child rows parsed from a JSON string posted with what 0x1004 to the fragment's
 * adapter, leaving the group list as it is.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

class ProcurementJsonHandler extends Handler {
	final CheckingFragment fragment;


	ProcurementJsonHandler(CheckingFragment checkingfragment) {
		fragment = checkingfragment;
	}


	public void handleMessage(Message msg) {

		/**
		 * 用于接收加载下一页采购列表页面的Json组装页面
		 */
		if (msg.what == 0x1004) {

			fragment.json = (String) msg.obj;
			Log.e("---handleMessage--->.", fragment.json);

			List<Map<String, String>> list = SerialRecordParser
					.parseUserCompanyWeights(fragment.json);
			// A null parse leaves the adapter's children unchanged, while an empty list is still
			// passed to addChildren.
			if (list != null) {

				Log.e("--getShowProcurementJson-list--->>",
						list.size() + "");
				fragment.adapter.addChildren(list);

				fragment.adapter.notifyDataSetChanged();
			}
		}
	}
}
