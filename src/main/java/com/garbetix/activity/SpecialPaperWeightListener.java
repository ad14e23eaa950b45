/*
 * Sends the same request as SpecialPaperQuantityListener, but fed by NumberDecimalPopup. Flag 1
 * shows the loading dialog and submits addActivityBuyInfo with the entered amount for the current
 * user; other flags do nothing.
 */
package com.garbetix.activity;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.NumberDecimalPopup;

class SpecialPaperWeightListener implements NumberDecimalPopup.NumberDecimalListener {

	final SpecialPaperDetailsBuyClickListener owner;

	SpecialPaperWeightListener(SpecialPaperDetailsBuyClickListener owner1)
	{
		this.owner = owner1;
	}

	@Override
	public void onConfirm(int flag, String num) {
		if(flag == 1){
			owner.activity.loadingDialog.show();
			ApiRequests.addActivityBuyInfo(owner.activity.specialPaper.getId()+"",MyApplication.getInstance().getUserBean().getUser_user(),"",num,owner.activity.handler);
		}
	}
}
