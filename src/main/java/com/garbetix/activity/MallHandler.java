/*
 * Receives points mall replies and applies them to the mall screen. Every message first dismisses
 * the loading dialog and ends the pull refresh, so a failed reply never leaves the spinner
 * running. A message with what 10002 carries a goods list. Its score updates the stored user and
 * the score text. Page 1 replaces the list and later pages append to it. A non-empty page advances
 * the page counter. Any other message shows its obj as a toast string.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.bean.FoodsListBean;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MallHandler extends Handler {

    final Points_Mall_Activity activity;

    MallHandler(Points_Mall_Activity points_Mall_Activity) {
        super();
        this.activity = points_Mall_Activity;
    }

    @Override
    public void dispatchMessage(Message msg) {

        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.refreshLayout.onRefreshComplete();
        if (msg.what == 10002) {
            FoodsListBean foodsListBean = new FoodsListBean();
            List<FoodsBean> datas = new ArrayList<FoodsBean>();
            try {
                foodsListBean = (FoodsListBean) msg.obj;

                UserBean user = new UserBean();
                user = MyApplication.getInstance().getUserBean();
                user.setScore(foodsListBean.getScore());
                MyApplication.getInstance().setUser(user);
                activity.scoreText.setText(foodsListBean.getScore() + "");

                if (activity.page == 1) {
                    activity.foods.clear();
                }

                datas = foodsListBean.getData();
                activity.foods.addAll(datas);

                activity.adapter.notifyDataSetChanged();

                // An empty page leaves page unchanged, so the next pull-up asks for that same page
                // again.
                if (foodsListBean.getData().size() == 0) {
                    ToastUtil.showToast(activity.context, "暂无更多数据");
                } else {
                    activity.page++;
                }

            } catch (Exception e) {
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }

    }
}
