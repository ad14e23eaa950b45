/*
 * Moves the week-price ViewPager to the tab chosen on ViewPagerTitleBar, the reverse direction of
 * WeekPricePageChangeListener.
 */
package com.garbetix.activity;

import com.garbetix.view.ViewPagerTitleBar;

class WeekPriceTabListener implements ViewPagerTitleBar.OnBarChangedListener
{

    final WeekPriceActivity activity;

    WeekPriceTabListener(WeekPriceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBarChanged(int pos)
    {
        // Only tabs 0 to 3 map to pages; any other pos is ignored and the pager stays where it is.
        if (pos == 0)
        {
            activity.viewPager.setCurrentItem(0);
        } else if (pos == 1)
        {
            activity.viewPager.setCurrentItem(1);
        } else if (pos == 2)
        {
            activity.viewPager.setCurrentItem(2);
        } else if (pos == 3)
        {
            activity.viewPager.setCurrentItem(3);
        }
    }
}
