/*
 * A click selects index 2 of the owning ViewPagerTitleBar, which highlights tab3 and slides the
 * indicator there.
 */
package com.garbetix.view;

import android.view.View;

class TitleBarClick2Listener implements View.OnClickListener {
    final ViewPagerTitleBar owner;

    TitleBarClick2Listener(ViewPagerTitleBar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(2);
    }
}
