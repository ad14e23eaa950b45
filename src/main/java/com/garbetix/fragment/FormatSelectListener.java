/*
 * Writes the string picked in the format wheel into the select fragment's format label, which it
 * reaches through the click listener's owner.
 */
package com.garbetix.fragment;

import com.garbetix.dialog.StringWheelDialog;

class FormatSelectListener implements StringWheelDialog.StringSelectListener {
	final FormatClickListener owner;

	FormatSelectListener(FormatClickListener formatClickListener) {
		owner = formatClickListener;
	}

	@Override
	public void onSelected(String format) {
		owner.owner.formatText.setText(format);
	}

}
