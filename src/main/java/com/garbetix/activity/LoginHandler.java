/*
 * Receives the login result message and, on the 10002 reply, updates the app-wide session from it
 * before closing the login screen.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.MainActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.ToastUtil;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void dispatchMessage(Message msg) {
        // The loading dialog is dismissed before either branch runs, so it is closed whatever the
        // reply.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (msg.what == 10002) {
            ToastUtil.show(activity.context, "登录成功~");

            try {
                // obj is cast to UserBean; the logged-in flag and user are stored in MyApplication
                // before the activity finishes.
                UserBean userBean = (UserBean)msg.obj;
                MyApplication.getInstance().setLoggedIn(true);
                MyApplication.getInstance().setUser(userBean);
                activity.finish();
                MainActivity.cityCode = "1";
            } catch (Exception e) {
            }
        } else{
            // Any other what value is expected to carry a String message in obj, shown as a toast.
            ToastUtil.show(activity.context, (String) msg.obj);

        }

    }
}
