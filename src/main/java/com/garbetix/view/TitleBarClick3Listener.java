/*
 * A click selects index 3 of the owning ViewPagerTitleBar, which highlights tab4 and slides the
 * indicator there.
 */
package com.garbetix.view;

import android.view.View;

class TitleBarClick3Listener implements View.OnClickListener {
    final ViewPagerTitleBar owner;

    TitleBarClick3Listener(ViewPagerTitleBar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(3);
    }
}
