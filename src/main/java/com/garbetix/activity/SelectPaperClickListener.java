package com.garbetix.activity;

import android.view.View;

/**
 * Reopens the select screen's existing paper type dialog and attaches a fresh
 * SelectPaperTypeListener on each click.
 */
class SelectPaperClickListener implements View.OnClickListener {
    final SelectActivity activity;

    SelectPaperClickListener(final SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.typeAdapter.show(1);
        activity.typeAdapter.setListener(new SelectPaperTypeListener(this));
    }
}
