/*
 * Keeps the week-price title bar in step with the ViewPager: each page selection marks the same
 * index on titleBar, while WeekPriceTabListener handles the opposite direction. Scroll-progress
 * and scroll-state callbacks are left empty.
 */
package com.garbetix.activity;

import android.support.v4.view.ViewPager;

class WeekPricePageChangeListener implements ViewPager.OnPageChangeListener
{

    final WeekPriceActivity activity;

    WeekPricePageChangeListener(WeekPriceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Only positions 0 to 3 are mapped; a fifth page, index 4, would leave the bar unchanged.
        switch (position)
        {
            case 0:
                activity.titleBar.setCurrentPos(0);
                break;
            case 1:
                activity.titleBar.setCurrentPos(1);
                break;
            case 2:
                activity.titleBar.setCurrentPos(2);
                break;
            case 3:
                activity.titleBar.setCurrentPos(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {

    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {

    }

}
