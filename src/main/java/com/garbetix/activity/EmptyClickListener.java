/*
 * A points mall click listener whose onClick is empty; the stored screen reference is never read.
 */
package com.garbetix.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final Points_Mall_Activity activity;

    EmptyClickListener(Points_Mall_Activity points_Mall_Activity) {
        this.activity = points_Mall_Activity;
    }

    @Override
    public void onClick(View arg0) {
    }
}
