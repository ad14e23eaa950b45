/*
 * Opens the rush-purchase amount popup for a special-paper item, anchored at the clicked view.
 * Items whose weight unit is 吨 use NumberDecimalPopup with SpecialPaperWeightListener; all others
 * use NumberPopup with SpecialPaperQuantityListener. Both listeners get this object and reach the
 * activity through it.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.NumberDecimalPopup;
import com.garbetix.dialog.NumberPopup;

class SpecialPaperDetailsBuyClickListener implements View.OnClickListener {

	final SpecailPaperDetailsActivity activity;

	SpecialPaperDetailsBuyClickListener(SpecailPaperDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!activity.specialPaper.getWeight_unit().equals("吨")){
			NumberPopup popup=new NumberPopup(activity.context, "抢购数量：", activity.specialPaper.getWeight_unit(), activity.specialPaper.getPrice()+"");
			popup.showAtAnchor(v);
			
			popup.setListener(new SpecialPaperQuantityListener(this));
		}else{
			NumberDecimalPopup popup=new NumberDecimalPopup(activity.context, "抢购数量：",activity.specialPaper.getWeight_unit(), activity.specialPaper.getPrice()+"");
			popup.showAtAnchor(v);
			popup.setListener(new SpecialPaperWeightListener(this));
		}
	}

}
