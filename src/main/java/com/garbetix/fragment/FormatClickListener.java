/*
 * Opens a wheel picker of the fixed format options when the format row is tapped. The chosen
 * string goes back into the owning fragment's format label through FormatSelectListener.
 */
package com.garbetix.fragment;

import android.view.View;

import com.garbetix.application.AppConstants;
import com.garbetix.dialog.StringWheelDialog;

class FormatClickListener implements View.OnClickListener {
	final SellSelectFragment owner;

	FormatClickListener(SellSelectFragment sellSelectFragment) {
		owner = sellSelectFragment;
	}

	@Override
	public void onClick(View v) {
		
		StringWheelDialog wheelDialog = new StringWheelDialog(
				owner.getActivity(), AppConstants.FORMAT_OPTIONS);
		wheelDialog.show(1);
		wheelDialog.setListener(new FormatSelectListener(this));
	}

}
