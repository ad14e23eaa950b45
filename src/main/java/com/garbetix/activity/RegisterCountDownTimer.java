package com.garbetix.activity;

import android.os.CountDownTimer;

import com.garbetix.R;

/**
 * Runs the resend cooldown on the register screen's send-code button. RegisterHandler starts it
 * once a code has been sent.
 */
class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountDownTimer(final RegisterActivity activity,
                           long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division shows whole seconds left; for example, 59,400 ms shows 59. The button
        // stays unclickable on every tick.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
        activity.sendCodeButton
                .setBackgroundResource(R.drawable.bule_cancel_button);
        activity.sendCodeButton.setClickable(false);
    }

    @Override
    public void onFinish() {
        // When the timer ends, the button's label, background and clickability are restored so a
        // new code can be requested.
        activity.sendCodeButton.setText("点击获取");
        activity.sendCodeButton
                .setBackgroundResource(R.drawable.button_submit_verification_code);
        activity.sendCodeButton.setClickable(true);
    }
}
