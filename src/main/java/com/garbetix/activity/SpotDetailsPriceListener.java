/*
 * Receives quantity and price from NumPriceDialog2. On flag 1 only, it shows the loading dialog
 * and sends addProvideInfo to the activity's handler with the procurement id as text, the current
 * user's user_user, an empty field, num and price.
 */
package com.garbetix.activity;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.dialog.NumPriceDialog2;

class SpotDetailsPriceListener implements NumPriceDialog2.OnConfirmListener
{

    final SpotDetailsSupplyClickListener owner;

    SpotDetailsPriceListener(SpotDetailsSupplyClickListener owner1)
    {
        this.owner = owner1;
    }

    @Override
    public void onConfirm(int flag, String num, String price)
    {
        if (flag == 1)
        {
            owner.activity.loadingDialog.show();
            ApiRequests.addProvideInfo(owner.activity.procurement.getId() + "",
                    MyApplication.getInstance().getUserBean().getUser_user(), "", num, price,
                    owner.activity.handler);
        }
    }
}
