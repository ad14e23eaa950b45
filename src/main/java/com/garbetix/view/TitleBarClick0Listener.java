/*
 * A click selects index 0 of the owning ViewPagerTitleBar, which highlights tab1 and slides the
 * indicator there.
 */
package com.garbetix.view;

import android.view.View;

class TitleBarClick0Listener implements View.OnClickListener {
    final ViewPagerTitleBar owner;

    TitleBarClick0Listener(ViewPagerTitleBar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(0);
    }
}
