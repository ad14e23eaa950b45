/*
 * Runs the resend countdown on the forgot-password code button. Each tick shows the remaining
 * whole seconds, switches the background and disables clicks. On finish the button gets its label,
 * background and clickability back.
 */
package com.garbetix.activity;

import android.os.CountDownTimer;

import com.garbetix.R;

class ForgetPasswordCountDownTimer extends CountDownTimer
{

    final ForgetPasswordActivity activity;

    ForgetPasswordCountDownTimer(ForgetPasswordActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 59,500 ms remaining shows as 59.
        activity.submitCodeButton.setText((millisUntilFinished / 1000) + "秒");
        activity.submitCodeButton.setBackgroundResource(R.drawable.bule_cancel_button);
        activity.submitCodeButton.setClickable(false);
    }

    @Override
    public void onFinish()
    {
        activity.submitCodeButton.setText("点击获取");
        activity.submitCodeButton.setBackgroundResource(R.drawable.button_submit_verification_code);
        activity.submitCodeButton.setClickable(true);
    }
}
