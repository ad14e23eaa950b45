/*
 * Handles the reply to a points exchange on the food info screen: on 10002 it sets the shared
 * refresh flag and shows a PointsDialog whose selection closes the activity; otherwise it toasts
 * the message.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.AppConstants;
import com.garbetix.dialog.PointsDialog;
import com.garbetix.utlis.ToastUtil;

class PointsExchangeHandler extends Handler {
    final Points_FoodInfo_Activity activity;

    PointsExchangeHandler(Points_FoodInfo_Activity activity) {
        this.activity = activity;
    }

    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (msg.what == 10002) {
            AppConstants.isRefreshing = true;
            PointsDialog pointsDialog = new PointsDialog(activity.context);
            pointsDialog.show(activity.imageView);
            // The listener is attached after show and wraps this handler, so
            // ExchangeFinishListener can reach the activity to finish it.
            pointsDialog.setListener(new ExchangeFinishListener(this));

        } else{
            ToastUtil.show(activity.context, (String) msg.obj);

        }
    }
}
