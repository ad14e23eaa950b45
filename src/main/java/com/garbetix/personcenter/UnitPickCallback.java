/*
 * Puts the unit picked in the wheel dialog into the release form's unit label, replacing the
 * placeholder the submit check looks for.
 */
package com.garbetix.personcenter;

import com.garbetix.dialog.StringWheelDialog;

class UnitPickCallback implements StringWheelDialog.StringSelectListener {

	final ReleaseUnitPickClickListener owner;
	
	UnitPickCallback(ReleaseUnitPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(String s) {
		owner.activity.unitText.setText(s);
	}
}
