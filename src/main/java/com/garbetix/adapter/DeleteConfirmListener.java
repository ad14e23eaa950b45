/*
 * Runs the address deletion once the user confirms in the dialog: index 1 sends a delete request
 * for the held address, using the logged-in user's id, and the reply goes to the owning adapter's
 * handler.
 */
package com.garbetix.adapter;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.dialog.ConfirmDialog;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
	final ReceivingAddressDeleteListener parent;
	private final ReceivingAddressBean bean;

	DeleteConfirmListener(ReceivingAddressDeleteListener deleteListener, ReceivingAddressBean bean) {
		parent = deleteListener;
		this.bean = bean;
	}

	@Override
	public void onSelect(int index) {
		// Every index other than 1 leaves the address untouched and sends nothing.
		if (index == 1) {
			ApiRequests.deleteUserAddress(MyApplication.getInstance().getUserBean().getUser_user(), bean.getId()+"",
					parent.adapter.handler);

		}
	}

}
