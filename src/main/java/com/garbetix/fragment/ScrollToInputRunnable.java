/*
 * Scrolls scrollTarget to the end of focusedView's height: the offset is the view's measured
 * height minus the target's height, floored at 0. E.g. 1500 minus 1000 scrolls to y 500; an
 * 800-high view stays at 0.
 */
package com.garbetix.fragment;

import android.view.View;

/**
 * 滚动到指定布局
 */

class ScrollToInputRunnable implements Runnable {
    private final View focusedView;
    private final View scrollTarget;

    ScrollToInputRunnable(View investorRegister, View registerText) {
        this.scrollTarget = investorRegister;
        this.focusedView = registerText;
    }

    @Override
    public void run() {
        if (this.scrollTarget != null && this.focusedView != null) {
            int offset = this.focusedView.getMeasuredHeight() - this.scrollTarget.getHeight();
            if (offset < 0) {
                offset = 0;
            }
            this.scrollTarget.scrollTo(0, offset);
        }
    }
}
