/*
 * A click selects index 1 of the owning ViewPagerTitleBar, which highlights tab2 and slides the
 * indicator there.
 */
package com.garbetix.view;

import android.view.View;

class TitleBarClick1Listener implements View.OnClickListener {
    final ViewPagerTitleBar owner;

    TitleBarClick1Listener(ViewPagerTitleBar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(1);
    }
}
