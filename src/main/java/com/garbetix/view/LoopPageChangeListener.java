/*
 * Turns the LoopViewPager's page callbacks from virtual positions into real ones and passes them
 * on to the pager's userPageListener. The wrapper adapter adds one extra page at each end. When
 * scrolling comes to rest on virtual page 0 or the last virtual page, the pager jumps without
 * animation to the matching inner page, so the loop looks endless. The last offset and the last
 * reported position are kept between callbacks.
 */
package com.garbetix.view;

import android.support.v4.view.ViewPager;

/**
 * 对滑动页面的监听
 * */
class LoopPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * A jump needs both this value and the current offset to be 0, so scrolling must have rested
     * for two callbacks in a row. The starting value of -1 stops the first callback from jumping.
     */
    private float lastOffset;
    /**
     * Starts at -1 so that the first selection is always passed on.
     */
    private float lastPosition;

    /*所监听的LoopViewPager*/
    final LoopViewPager loopPager;

    /*构造函数*/
    LoopPageChangeListener(LoopViewPager pager) {
        this.loopPager = pager;
        this.lastOffset = -1;
        this.lastPosition = -1;
    }

    @Override
    public void onPageSelected(int position) {
        position = loopPager.adapter.toRealPosition(position);
        // Virtual pages that map to the same real page report only once. With 3 real pages,
        // virtual 4 and virtual 1 both give real page 0.
        if (lastPosition != position) {
            lastPosition = position;
            if (this.loopPager.userPageListener != null) {
                try {
                    this.loopPager.userPageListener.onPageSelected(position);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (loopPager.adapter != null) {
            int realPosition = loopPager.adapter.toRealPosition(position);

            // The jump happens only at rest on an end page (virtual 0 or getCount() - 1), never
            // while a swipe is still moving.
            if (positionOffset == 0 && lastOffset == 0 && (position == 0 || position == loopPager.adapter.getCount() - 1)) {
                // The pager's setCurrentItem adds 1 to the real position, so this lands on the
                // inner copy of the same page.
                this.loopPager.setCurrentItem(realPosition, false);
            }
            position = realPosition;
        }
        lastOffset = positionOffset;
        if (this.loopPager.userPageListener != null) {
            // On the last real page the user listener gets a zero offset. Past halfway it reports
            // page 0 instead, so the caller never sees a swipe move beyond the last page.
            if (position != loopPager.adapter.getRealCount() - 1) {
                this.loopPager.userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else {
                if (positionOffset > .5) {
                    this.loopPager.userPageListener.onPageScrolled(0, 0, 0);
                } else {
                    this.loopPager.userPageListener.onPageScrolled(position, 0, 0);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (((LoopViewPager) this.loopPager).adapter != null) {
            int position = this.loopPager.getVirtualCurrentItem();
            int realPosition = ((LoopViewPager) this.loopPager).adapter.toRealPosition(position);
            // State 0 is ViewPager's idle state. This is the same end-page jump, done once
            // scrolling settles.
            if (state == 0 && (position == 0 || position == ((LoopViewPager) this.loopPager).adapter.getCount() - 1)) {
                this.loopPager.setCurrentItem(realPosition, false);
            }
        }
        if (this.loopPager.userPageListener != null) {
            this.loopPager.userPageListener.onPageScrollStateChanged(state);
        }
    }
}
