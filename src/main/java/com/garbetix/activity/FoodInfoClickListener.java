/*
 * Runs the food info exchange button in two steps, chosen by whether the address block is shown.
 * While it is hidden, an address popup opens so an address can be picked. Once it is visible, the
 * loading dialog appears and the goods exchange request is sent with the user, the goods id and
 * the chosen address id.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.AddressPopup;

class FoodInfoClickListener implements View.OnClickListener {

    final Points_FoodInfo_Activity foodInfoActivity;

    FoodInfoClickListener(Points_FoodInfo_Activity points_FoodInfo_Activity) {
        foodInfoActivity = points_FoodInfo_Activity;
    }

    @Override
    public void onClick(View v) {
        if (foodInfoActivity.addressLayout.getVisibility() == View.GONE) {
            AddressPopup addressPopup = new AddressPopup(foodInfoActivity.context);
            addressPopup.showAtAnchor(v);
            addressPopup.setListener(new ExchangeMenuCallback(this));
        } else if (foodInfoActivity.addressLayout.getVisibility() == View.VISIBLE) {
            foodInfoActivity.loadingDialog.show();
            ApiRequests.convertScoreGoods(MyApplication.getInstance().getUserBean().getUser_user(), foodInfoActivity.foodsBean.getId(), foodInfoActivity.receivingAddress.getId(), foodInfoActivity.addressHandler);
        }
    }
}
