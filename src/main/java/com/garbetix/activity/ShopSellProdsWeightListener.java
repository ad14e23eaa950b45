/*
 * Counterpart of ShopSellProdsQuantityListener for NumberDecimalPopup. A flag of 1 shows the
 * loading dialog and sends the same addProductBuyInfo request with the entered amount; other flags
 * are ignored.
 */
package com.garbetix.activity;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.NumberDecimalPopup;

class ShopSellProdsWeightListener implements NumberDecimalPopup.NumberDecimalListener {

	final ShopSellProdsBuyClickListener owner;

	ShopSellProdsWeightListener(ShopSellProdsBuyClickListener owner1)
	{
		this.owner = owner1;
	}

	@Override
	public void onConfirm(int flag, String num) {
		if(flag == 1){
			owner.activity.loadingDialog.show();
			ApiRequests.addProductBuyInfo(owner.activity.shopInfo.getId()+"",MyApplication.getInstance().getUserBean().getUser_user(),"",num,owner.activity.handler);
		}
	}
}
