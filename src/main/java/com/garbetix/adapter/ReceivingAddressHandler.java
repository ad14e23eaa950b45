/*
 * Handles the result of the address delete request. A what of 10002 shows a success toast and
 * broadcasts ADDRESS_DEL_ACTION; any other what shows msg.obj as the toast text.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garbetix.application.AppConstants;
import com.garbetix.utlis.ToastUtil;

class ReceivingAddressHandler extends Handler{
	final ReceivingAddressAdapter adapter;

	ReceivingAddressHandler(ReceivingAddressAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (msg.what == 10002) {// 删除成功
			ToastUtil.showToast(adapter.context, "删除成功~");
			Intent intent = new Intent();
			intent.setAction(AppConstants.ADDRESS_DEL_ACTION);
			adapter.context.sendBroadcast(intent);
		} else {
			ToastUtil.showToast(adapter.context, (String) msg.obj);
		}
		
	}
	
}
