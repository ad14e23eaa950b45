/*
 * Opens a new wheel dialog over AppConstants.QUANTITY_UNITS on each click; UnitPickCallback writes
 * the picked unit into the label that the submit check compares with its placeholder.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.AppConstants;
import com.garbetix.dialog.StringWheelDialog;

/**
 * 選擇參數，單位
 *

 */
class ReleaseUnitPickClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleaseUnitPickClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		StringWheelDialog stringWheelDialog = new StringWheelDialog(activity.context, AppConstants.QUANTITY_UNITS);
		stringWheelDialog.show(1);
		stringWheelDialog.setListener(new UnitPickCallback(this));
	}
}
