package com.garbetix.activity;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.NumberDecimalPopup;

/**
 * Sends a decimal purchase amount from NumberDecimalPopup as a buy request for the product shown.
 * The reply goes to the activity's handler.
 */
class SellWeightListener implements NumberDecimalPopup.NumberDecimalListener {
    final SellProdsOrderClickListener owner;

    SellWeightListener(final SellProdsOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(int action, String content) {
        // Only action 1 submits; any other action sends nothing.
        if (action != 1) {
            return;
        }
        owner.activity.loadingDialog.show();
        // The request is the same as in SellQuantityListener. Only the popup that produced the
        // amount text differs.
        ApiRequests.addProductBuyInfo(owner.activity.sellProds.getId() + "",
                MyApplication.getInstance().getUserBean().getUser_user(), "",
                content, owner.activity.handler);
    }
}
