/*
 * Dismisses a NumPriceDialog2 on click. No listener callback and no validation take place.
 */
package com.garbetix.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	 CloseClickListener(NumPriceDialog2 dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog2 dialog;

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
