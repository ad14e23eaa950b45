/*
 * Closes a NumPriceDialog from its close image, skipping validation and the confirm callback.
 */
package com.garbetix.dialog;

import android.view.View;

class PriceCloseClickListener implements View.OnClickListener {
	PriceCloseClickListener(NumPriceDialog dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog dialog;

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}

}
