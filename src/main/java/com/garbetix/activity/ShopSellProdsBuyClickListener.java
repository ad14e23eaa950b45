/*
 * Opens the purchase-quantity popup for a shop product, anchored at the clicked view. A weight
 * unit of 吨 gets NumberDecimalPopup with ShopSellProdsWeightListener; any other unit gets
 * NumberPopup with ShopSellProdsQuantityListener. Both popups receive title, unit and price text,
 * and both listeners reach the activity through this object.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.NumberDecimalPopup;
import com.garbetix.dialog.NumberPopup;

class ShopSellProdsBuyClickListener implements View.OnClickListener {

	final ShopSellProdsDetailsActivity activity;

	ShopSellProdsBuyClickListener(ShopSellProdsDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!activity.shopInfo.getWeight_unit().equals("吨")){
			NumberPopup popup=new NumberPopup(activity.context, "采购数量：", activity.shopInfo.getWeight_unit(), activity.shopInfo.getPrice()+"");
			popup.showAtAnchor(v);
			
			popup.setListener(new ShopSellProdsQuantityListener(this));
		}else{
			NumberDecimalPopup popup=new NumberDecimalPopup(activity.context, "采购数量：",activity.shopInfo.getWeight_unit(), activity.shopInfo.getPrice()+"");
			popup.showAtAnchor(v);
			popup.setListener(new ShopSellProdsWeightListener(this));
		}
	}

}
