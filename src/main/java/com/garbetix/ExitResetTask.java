package com.garbetix;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {
    final AppBaseActivity activity;
    
    ExitResetTask(AppBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the Timer thread and re-arms the double-press exit prompt.
     */
    @Override
    public void run() {
        (activity).exitPending = false;
    }
}
