package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.NumberDecimalPopup;
import com.garbetix.dialog.NumberPopup;

/**
 * Asks for a purchase amount on the product detail screen. The popup is anchored at the clicked
 * view and shows the product's unit and price. Either popup ends in SellQuantityListener or
 * SellWeightListener, which both send the order.
 */
class SellProdsOrderClickListener implements View.OnClickListener {
    final SellProdsDetailsActivity activity;

    SellProdsOrderClickListener(final SellProdsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NumberPopup quantityPopup;
        // Only the unit that exactly equals the ton label gets the decimal popup; every other unit
        // uses the integer popup. The unit must be non-null.
        if (!activity.sellProds.getWeight_unit().equals("吨")) {
            quantityPopup = new NumberPopup(activity.context, "采购数量：",
                    activity.sellProds.getWeight_unit(),
                    activity.sellProds.getPrice() + "");
            quantityPopup.showAtAnchor(v);
            quantityPopup.setListener(new SellQuantityListener(this));
        } else {
            NumberDecimalPopup weightPopup = new NumberDecimalPopup(
                    activity.context, "采购数量：",
                    activity.sellProds.getWeight_unit(),
                    activity.sellProds.getPrice() + "");
            weightPopup.showAtAnchor(v);
            weightPopup.setListener(new SellWeightListener(this));
        }
    }
}
