/*
 * Shows the fragment's prebuilt paper type dialog and attaches a fresh PaperTypeSelectListener to
 * handle the choice.
 */
package com.garbetix.fragment;

import android.view.View;

class PaperTypeClickListener implements View.OnClickListener {
	final SellSelectFragment owner;

	PaperTypeClickListener(SellSelectFragment sellSelectFragment) {
		owner = sellSelectFragment;
	}

	@Override
	public void onClick(View v) {
		owner.paperTypePicker.show(1);
		owner.paperTypePicker
				.setListener(new PaperTypeSelectListener(this));
	}

}
