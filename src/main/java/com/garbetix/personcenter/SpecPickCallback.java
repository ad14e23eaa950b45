/*
 * Writes the picked format into the release form and sets the size fields to match it.
 */
package com.garbetix.personcenter;

import com.garbetix.dialog.StringWheelDialog;

class SpecPickCallback implements StringWheelDialog.StringSelectListener {

	final ReleaseSpecPickClickListener owner;
	
	SpecPickCallback(ReleaseSpecPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(String s) {
		owner.activity.formatText.setText(s);
		// 卷筒 and 特规 unlock both fields and clear them, so the user must type a size; any string
		// not matched here leaves the fields as they were.
		if(s.equals("卷筒")){
			owner.activity.lengthEdit.setEnabled(true);
			owner.activity.widthEdit.setEnabled(true);
			owner.activity.lengthEdit.setText("");
			owner.activity.widthEdit.setText("");

		}else if(s.equals("特规")){
			owner.activity.lengthEdit.setEnabled(true);
			owner.activity.widthEdit.setEnabled(true);
			owner.activity.lengthEdit.setText("");
			owner.activity.widthEdit.setText("");

		}else if(s.equals("正度")){
			owner.activity.lengthEdit.setEnabled(false);
			owner.activity.widthEdit.setEnabled(false);
			owner.activity.lengthEdit.setText("1092");
			owner.activity.widthEdit.setText("787");
		}else if(s.equals("大度")){
			owner.activity.lengthEdit.setEnabled(false);
			owner.activity.widthEdit.setEnabled(false);
			owner.activity.lengthEdit.setText("1194");
			owner.activity.widthEdit.setText("889");
		}
	}
}
