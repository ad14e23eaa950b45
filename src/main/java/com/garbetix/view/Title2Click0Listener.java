/*
 * When clicked, calls setCurrentPos(0) on the ViewPagerTitle2Bar given at construction, whatever
 * view was clicked.
 */
package com.garbetix.view;

import android.view.View;

class Title2Click0Listener implements View.OnClickListener {
    final ViewPagerTitle2Bar owner;

    Title2Click0Listener(ViewPagerTitle2Bar owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.setCurrentPos(0);
    }
}
