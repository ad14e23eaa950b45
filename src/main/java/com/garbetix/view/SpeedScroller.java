/*
 * A Scroller that multiplies each startScroll duration by a scale factor that can be changed and
 * starts at 1.0.
 */
package com.garbetix.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class SpeedScroller extends Scroller {

    //滑动时长的缩放倍数
    private double durationScale = 1.0;

    public SpeedScroller(Context context) {

        super(context);
    }

    public SpeedScroller(Context context, Interpolator interpolator) {

        super(context, interpolator);
    }

    public void setDurationScale(double scale) {

        this.durationScale = scale;
    }

    @Override
    /* 按倍数缩放滑动时长*/
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        // Example: scale 2.0 turns 250 ms into 500. The cast drops any fraction.
        super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationScale));
    }
}
