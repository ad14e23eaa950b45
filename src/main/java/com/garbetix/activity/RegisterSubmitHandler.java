package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

/**
 * Handles the registration reply. On success it closes both registration screens and asks the user
 * to log in; otherwise it shows the server message.
 */
class RegisterSubmitHandler extends Handler {
    final RegisterSubmitctivity activity;

    RegisterSubmitHandler(final RegisterSubmitctivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // 10002 marks a successful response
        if (msg.what == 10002) {
            ToastUtil.show(activity.context, "注册成功，请登录~");
            // RegisterActivity.instance must refer to the first step's screen, or this call fails
            // before the current screen can close.
            RegisterActivity.instance.finish();
            activity.finish();
        } else {
            ToastUtil.show(activity.context, (String) msg.obj);
        }
    }
}
