/*
 * A click selects index 4 of the owning ViewPagerTitleBar, which highlights tab5 and slides the
 * indicator there.
 */
package com.garbetix.view;

import android.view.View;

class TitleBarClick4Listener implements View.OnClickListener {
    final ViewPagerTitleBar owner;

    TitleBarClick4Listener(ViewPagerTitleBar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(4);
    }
}
