/*
 * Applies the my-points reply to the my-points screen. Each message first dismisses the loading
 * dialog if one exists. A message with what 10002 carries a recommend bean. Its score updates the
 * stored user and the points text. Its data becomes the screen's food and is shown as required
 * score, name and picture before the recommended block is made visible. Other messages show obj as
 * a toast string.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.bean.RecommendBean;
import com.garbetix.bean.UserBean;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.ToastUtil;

class MyPointsHandler extends Handler {

    final Points_My_Activity activity;

    MyPointsHandler(Points_My_Activity points_My_Activity) {
        super();
        this.activity = points_My_Activity;
    }

    @Override
    public void dispatchMessage(Message msg) {

        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();

        if (msg.what == 10002) {
            try {

                RecommendBean recommendBean = (RecommendBean) msg.obj;

                //刷新本地用户积分
                UserBean user = MyApplication.getInstance().getUserBean();
                user.setScore(recommendBean.getScore());
                MyApplication.getInstance().setUser(user);
                activity.pointsText.setText(recommendBean.getScore() + "");


                activity.food = new FoodsBean();
                activity.food = recommendBean.getData();
                activity.scoreText.setText("所需积分：" + recommendBean.getData().getScore());
                activity.nameText.setText(recommendBean.getData().getName());
                ImageHelper.displayImageNoCache("http://www.papertrade.example/" + recommendBean.getData().getImg(), activity.picture);
                // The block turns visible only after every field above is set, so a throw earlier
                // leaves its visibility as it was.
                activity.reFoodLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
            }
        } else {
            ToastUtil.showToast(activity.context, (String) msg.obj);
        }

    }
}
