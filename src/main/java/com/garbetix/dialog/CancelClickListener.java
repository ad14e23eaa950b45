/*
 * Closes a NumPriceDialog2 when clicked, without calling its listener or checking any input.
 */
package com.garbetix.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	CancelClickListener(NumPriceDialog2 dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog2 dialog;

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
