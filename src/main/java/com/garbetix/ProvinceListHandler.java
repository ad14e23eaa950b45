package com.garbetix;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts provinces and their cities into cityDb on the main thread, and nothing is cleared here
 * first. Each province goes in before its cities. An exception midway keeps the rows already
 * inserted and is only logged.
 */
class ProvinceListHandler extends Handler {
    final StartPageActivity activity;
    
    ProvinceListHandler(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 10002) {
            try {
                List<ProvinceBean> beanList = (List<ProvinceBean>) msg.obj;

                for (int i = 0; i < beanList.size(); i++) {
                    Log.d("kkkkkkk", beanList.get(i).getRegion_name());

                    activity.cityDb.insertProvince(beanList.get(i));
                    // Each child must be a CityBean, or the cast throws and ends the loop.
                    for (int j = 0; j < beanList.get(i).getChild().size(); j++) {
                        Log.d("kkkkkkk", ((CityBean) beanList.get(i).getChild().get(j)).getRegion_name());

                        activity.cityDb.insertCity((CityBean) beanList.get(i).getChild().get(j));
                    }
                }
            } catch (Exception e) {
                Log.d("kkkkkkk", e.toString());
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }
    }
}
