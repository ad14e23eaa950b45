package com.garbetix;

import java.util.TimerTask;

class SplashTimeoutTask extends TimerTask {
    final StartPageActivity activity;
    
    SplashTimeoutTask(StartPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the Timer thread and navigates only while navigated is still false.
     */
    @Override
    public void run() {
        if (!activity.navigated) {
            activity.navigateToMain();
        }
    }
}
