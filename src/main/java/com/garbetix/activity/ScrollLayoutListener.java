/*
 * On each global layout pass, feeds the mall scroll view's current offset to the mall screen's
 * onScrollChanged, so that handling runs after relayouts as well as after scrolls.
 */
package com.garbetix.activity;

import android.view.ViewTreeObserver;

class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Points_Mall_Activity activity;

    ScrollLayoutListener(Points_Mall_Activity points_Mall_Activity) {
        this.activity = points_Mall_Activity;
    }

    @Override
    public void onGlobalLayout() {
        //需要动态获取高度时在这里进行获取
        activity.onScrollChanged(activity.scrollView.getScrollY());
        System.out.println(activity.scrollView.getScrollY());
    }
}
