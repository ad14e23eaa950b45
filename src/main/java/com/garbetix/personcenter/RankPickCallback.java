/*
 * Puts the grade string picked in the wheel dialog into the release form's rank label, which the
 * submit check later compares with its placeholder.
 */
package com.garbetix.personcenter;

import com.garbetix.dialog.StringWheelDialog;

class RankPickCallback implements StringWheelDialog.StringSelectListener {

	final ReleaseRankPickClickListener owner;
	
	RankPickCallback(ReleaseRankPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(String s) {
		owner.activity.rankText.setText(s);
	}
}
