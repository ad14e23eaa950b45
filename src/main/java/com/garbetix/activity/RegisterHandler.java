package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.bean.CodeBean;
import com.garbetix.utlis.ToastUtil;

/**
 * Handles the send-code response for the register screen. On success it stores the returned
 * CodeBean, which RegisterNextClickListener checks against the typed code, and starts the resend
 * cooldown. Otherwise it shows the server message.
 */
class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (activity.loadingDialog != null) {
            // The dialog is dismissed but kept, so RegisterSendCodeClickListener can show it again
            // on the next send.
            activity.loadingDialog.dismiss();
        }
        // 10002 marks a successful response
        if (msg.what == 10002) {
            try {
                // If msg.obj is not a CodeBean, the cast throws and the empty bean made here
                // stays. The cooldown and toast still run.
                activity.codeBean = new CodeBean();
                activity.codeBean = (CodeBean) msg.obj;
            } catch (Exception e) {
            }
            activity.countDownTimer.start();
            ToastUtil.show(activity.context, "发送验证码成功，请查看手机~");
        } else {
            ToastUtil.show(activity.context, (String) msg.obj);
        }
    }
}
