/*
 * Starts a verification-code request for password recovery once the entered phone passes
 * NumberFormatUtils.isPhoneNumber; the reply goes to the activity's handler.
 */
package com.garbetix.activity;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.utlis.NumberFormatUtils;
import com.garbetix.utlis.ToastUtil;

class ForgetPasswordSendCodeListener implements View.OnClickListener
{

    final ForgetPasswordActivity activity;

    ForgetPasswordSendCodeListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String phone = activity.phoneEdit.getText().toString();

        if (!NumberFormatUtils.isPhoneNumber(phone))
        {
            ToastUtil.show(activity.context, "请输入正确手机号~");
        } else
        {
            // Remembered so ForgetPasswordNextListener can require this same number on the next
            // step.
            activity.phone = phone;
            // Shown before the request; ForgetPasswordHandler dismisses it when the reply arrives.
            activity.loadingDialog.show();

            // 发送验证码
            ApiRequests.sendCode("0", phone, activity.handler);
        }

    }
}
