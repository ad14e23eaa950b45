package com.garbetix;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class AutoLoginTask implements Runnable {
    final StartPageActivity activity;
    
    AutoLoginTask(StartPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs in again with the user and password held by MyApplication. The reply goes to
     * loginHandler.
     */
    @Override
    public void run() {
        // 自动登录
        ApiRequests.login(MyApplication.getInstance().getUserBean().getUser_user(), MyApplication.getInstance().getUserBean().getUser_psw(),
                activity.loginHandler);
    }
}
