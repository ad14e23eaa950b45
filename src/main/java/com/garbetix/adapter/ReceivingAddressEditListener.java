/*
 * Opens the address form to edit the tapped address. It reads the bean at the stored position when
 * clicked and passes it in the extras, together with the tag value "1".
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.personcenter.ReceivingAddAddressActivity;

class ReceivingAddressEditListener implements View.OnClickListener{
	final ReceivingAddressAdapter adapter;
	private final int position;

	ReceivingAddressEditListener(ReceivingAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		ReceivingAddressBean item = new ReceivingAddressBean();
		// The bean is read from the adapter at click time, so it reflects the list as it is then,
		// not as it was when the row was bound.
		item = adapter.getItem(position);
		Intent intent = new Intent(adapter.context, ReceivingAddAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("tag", "1");
		bundle.putSerializable("ReceivingAddressBean", item);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
