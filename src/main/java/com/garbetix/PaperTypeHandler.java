package com.garbetix;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the main thread and does not clear paperDb before inserting. Any exception, including a
 * bad brand cast, skips the update time, so only a complete insert records one.
 */
class PaperTypeHandler extends Handler {
    final StartPageActivity activity;
    
    PaperTypeHandler(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 10002) {
            try {
                List<PaperTyprBean> beanList = (List<PaperTyprBean>) msg.obj;

                for (int i = 0; i < beanList.size(); i++) {
                    Log.d("kkkkkkk", beanList.get(i).getName());

                    activity.paperDb.insertType(beanList.get(i));
                    for (int j = 0; j < beanList.get(i).getChild().size(); j++) {
                        Log.d("kkkkkkk", ((PaperBrandBean) beanList.get(i).getChild().get(j)).getName());

                        activity.paperDb.insertBrand((PaperBrandBean) beanList.get(i).getChild().get(j));
                    }
                }

                // 最后更新时间
                String timestr = DateUtil.currentDateTime();
                activity.paperDb.insertTime(timestr);
            } catch (Exception e) {
                Log.d("kkkkkkk", e.toString());
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
