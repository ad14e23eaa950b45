/*
 * Handles a delete tap by showing a confirmation dialog at the tapped view, then attaches a
 * listener that deletes this row's address when confirmed.
 */
package com.garbetix.adapter;

import android.view.View;

import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.dialog.ConfirmDialog;

class ReceivingAddressDeleteListener implements View.OnClickListener{
	final ReceivingAddressAdapter adapter;
	private final ReceivingAddressBean bean;

	ReceivingAddressDeleteListener(ReceivingAddressAdapter adapter, ReceivingAddressBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	public void onClick(View v) {
		ConfirmDialog delDialog = new ConfirmDialog(adapter.context, "是否删除收货地址？", 2);
		delDialog.show(v);
		delDialog.setListener(new DeleteConfirmListener(this,bean));
	}

}
