/*
 * Click handler that only dismisses the owning NumberDecimalPopup and keeps no state of its own.
 */
package com.garbetix.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

	final NumberDecimalPopup owner;

	CancelClickListener2(NumberDecimalPopup dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		 owner.dismiss();
	}
}
