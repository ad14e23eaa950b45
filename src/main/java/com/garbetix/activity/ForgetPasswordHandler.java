/*
 * Takes the reply to the send-code request on the forgot-password screen and closes the loading
 * dialog if present. On what 10002 it stores the returned CodeBean on the activity, where
 * ForgetPasswordNextListener later compares against it, then starts the countdown timer and
 * toasts. Any other what value toasts obj as its String text.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.bean.CodeBean;
import com.garbetix.utlis.ToastUtil;

class ForgetPasswordHandler extends Handler
{

    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg)
    {
        if (activity.loadingDialog != null)
        {
            activity.loadingDialog.dismiss();
        }
        // 发送成功
        if (msg.what == 10002)
        {

            try
            {
                activity.codeBean = new CodeBean();
                // A non-CodeBean obj throws ClassCastException, which is caught below, so codeBean
                // stays the empty instance from the line above.
                activity.codeBean = (CodeBean) msg.obj;
            } catch (Exception e)
            {
            }

            // 开始计时
            activity.timer.start();

            ToastUtil.show(activity.context, "发送验证码成功，请查看手机~");

        } else
        {
            // 发送失败
            ToastUtil.show(activity.context, (String) msg.obj);

        }
    }

}
