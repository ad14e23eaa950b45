/*
 * Closes the food-info activity once the user picks any option in the points dialog shown after an
 * exchange; the selected position is ignored.
 */
package com.garbetix.activity;

import com.garbetix.dialog.PointsDialog;

class ExchangeFinishListener implements PointsDialog.PointsListener {
    final PointsExchangeHandler parent;

    ExchangeFinishListener(PointsExchangeHandler pointsExchangeHandler) {
        this.parent = pointsExchangeHandler;
    }

    public void onSelect(int mPosition) {
        parent.activity.finish();
    }
}
