/*
 * Handles the choice made in the address popup that the food info screen's exchange button opens.
 * Action 1 shows the loading dialog and requests the user's default address, and the reply goes to
 * that screen's exchange handler. Action 2 opens the receiving address list and waits for its
 * result with request code 200. Any other action value does nothing.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.AddressPopup;
import com.garbetix.personcenter.ReceivingAddressActivity;

class ExchangeMenuCallback implements AddressPopup.AddressListener {

    final FoodInfoClickListener foodsListener;

    ExchangeMenuCallback(FoodInfoClickListener foodInfoClickListener) {
        this.foodsListener = foodInfoClickListener;
    }

    // 1: load the default address, 2: open the address list
    @Override
    public void onAction(int action) {
        if (action == 1) {
            foodsListener.foodInfoActivity.loadingDialog.show();
            ApiRequests.getDefaultAddress(MyApplication.getInstance().getUserBean().getUser_user(), foodsListener.foodInfoActivity.exchangeHandler);
        } else if (action == 2) {
            Intent intent = new Intent(foodsListener.foodInfoActivity.context, ReceivingAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("where", "1");
            intent.putExtras(bundle);
            foodsListener.foodInfoActivity.startActivityForResult(intent, 200);
        }
    }
}
