/*
 * Dismisses a NumPriceDialog when its top area is clicked, without notifying the dialog's
 * listener.
 */
package com.garbetix.dialog;

import android.view.View;

class OutsideClickListener implements View.OnClickListener {
	OutsideClickListener(NumPriceDialog dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog dialog;

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
