package com.garbetix;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.ToastUtil;

/**
 * On success, obj is the UserBean and the app moves to main. An exception there is handled like a
 * failure and its message is shown. On failure, the user held by MyApplication is replaced by an empty UserBean and
 * marked logged out.
 */
class LoginHandler extends Handler {
    final StartPageActivity activity;
    
    LoginHandler(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 10002) {

            try {
                UserBean bean = (UserBean) msg.obj;

                // 保存登录信息
                MyApplication.getInstance().setLoggedIn(true);
                MyApplication.getInstance().setUser(bean);

                activity.navigateToMain();

            } catch (Exception ex) {
                MyApplication.getInstance().setLoggedIn(false);
                MyApplication.getInstance().setUser(new UserBean());
                ToastUtil.showToast(activity.context, ex.toString());
            }

        } else {
            UserBean bean = new UserBean();

            // 保存登录信息
            MyApplication.getInstance().setLoggedIn(false);
            MyApplication.getInstance().setUser(bean);

            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
