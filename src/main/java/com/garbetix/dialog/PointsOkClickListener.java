/*
 * Reports index 1 to a PointsDialog's listener when one is set, then closes the dialog in either
 * case.
 */
package com.garbetix.dialog;

import android.view.View;

class PointsOkClickListener implements View.OnClickListener {
	PointsOkClickListener(PointsDialog dialog) {
		this.dialog = dialog;
	}

	final PointsDialog dialog;

	@Override
	public void onClick(View arg0) {
		if (dialog.listener != null) {
				dialog.listener.onSelect(1);
		}
		dialog.dismiss();
	}

}
