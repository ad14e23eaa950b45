package com.garbetix;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.bean.PaperTyprBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides dispatchMessage, so handleMessage and any Runnable posted to this handler are
 * bypassed.
 */
class PaperListHandler extends Handler {
    final MainActivity activity;
    
    PaperListHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 10002) {
            try {
                List<PaperTyprBean> beanList = (List<PaperTyprBean>) msg.obj;

                // An empty list keeps the stored types, because a save would clear paperDb first.
                if (beanList.size() != 0) {
                    // 保存数据库
                    activity.new SaveCityTask().execute(new List[] { beanList });
                }
            } catch (Exception e) {
                Log.d("kkkkkkk", e.toString());
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
