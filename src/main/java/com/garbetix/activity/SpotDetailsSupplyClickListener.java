/*
 * Opens the supply dialog for a procurement, anchored at the clicked view. A weight unit other
 * than 吨 uses NumPriceDialog2 with SpotDetailsPriceListener; 吨 uses NumPriceDialog with
 * SpotDetailsWeightListener. Both dialogs are built with the unit, and both listeners submit the
 * same addProvideInfo request.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.NumPriceDialog;
import com.garbetix.dialog.NumPriceDialog2;

class SpotDetailsSupplyClickListener implements View.OnClickListener
{

    final SpotDetailsActivity activity;

    SpotDetailsSupplyClickListener(SpotDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!activity.procurement.getWeight_unit().equals("吨"))
        {
            NumPriceDialog2 dialog = new NumPriceDialog2(activity.context, activity.procurement.getWeight_unit());
            dialog.show(v);
            dialog.setListener(new SpotDetailsPriceListener(this));
        } else
        {
            NumPriceDialog dialog = new NumPriceDialog(activity.context, activity.procurement.getWeight_unit());
            dialog.show(v);
            dialog.setListener(new SpotDetailsWeightListener(this));
        }
    }

}
