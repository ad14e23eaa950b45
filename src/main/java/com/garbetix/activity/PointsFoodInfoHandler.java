/*
 * Handles the receiving-address reply for the food info screen. With what 10002 the address bean
 * fills the address, name and phone, and date views and reveals the address layout. With 10003 it
 * toasts and opens ReceivingAddressActivity for a result; any other value only toasts.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.personcenter.ReceivingAddressActivity;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.ToastUtil;

class PointsFoodInfoHandler extends Handler {
    final Points_FoodInfo_Activity activity;

    PointsFoodInfoHandler(Points_FoodInfo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (msg.what == 10002) {
            try {
                activity.receivingAddress = new ReceivingAddressBean();
                // If obj is not a ReceivingAddressBean the cast throws, the catch swallows it, and
                // receivingAddress stays the empty bean created just above with the views
                // untouched.
                activity.receivingAddress = (ReceivingAddressBean) msg.obj;
                activity.addressText.setText("收货地址：" + activity.receivingAddress.getProvince_name()
                        + activity.receivingAddress.getRegion_name() + activity.receivingAddress.getAddress());
                activity.nameTelText.setText(activity.receivingAddress.getName() + "      " + activity.receivingAddress.getMobile());
                // The date shown is the current date from DateUtil, not a value from the reply.
                activity.timeText.setText(DateUtil.currentDate());
                activity.addressLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

        }else if (msg.what == 10003) {
            ToastUtil.show(activity.context, (String) msg.obj);
            Intent intent = new Intent(activity.context, ReceivingAddressActivity.class);
            Bundle bundle = new Bundle();
            // The extra where="1" is passed to ReceivingAddressActivity, and request code 200 tags
            // the result that comes back to this activity.
            bundle.putString("where", "1");
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 200);

        }  else {
            ToastUtil.show(activity.context, (String) msg.obj);
        }
    }
}
