/*
 * Maps the selected tab of the type screen to a mode string in the user bean: tabs 0 to 3 set
 * production, trade, production plus trade, or printing/packaging, and other indexes keep the
 * current mode.
 */
package com.garbetix.personcenter;

import com.garbetix.view.ViewPagerTitle2Bar;

class UpdateTypeTabListener implements ViewPagerTitle2Bar.OnBarChangedListener {
    final UpUserinfoTpyeActivity activity;

    UpdateTypeTabListener(UpUserinfoTpyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int index) {
        // Only the in-memory bean changes here; UpdateTypeClickListener sends it later.
        if (index == 0) {
            this.activity.user
                    .setUser_mode(
                            "生产");
        } else if (index == 1) {
            this.activity.user
                    .setUser_mode(
                            "贸易");
        } else if (index == 2) {
            this.activity.user
                    .setUser_mode(
                            "生产+贸易");
        } else if (index == 3) {
            this.activity.user
                    .setUser_mode(
                            "印刷/包装");
        }
    }

}
