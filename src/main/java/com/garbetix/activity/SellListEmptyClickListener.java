package com.garbetix.activity;

import android.view.View;

/**
 * Retries loading the sell list from its empty view. It hides that view and puts the pull list
 * into its refreshing state; SellListHandler sets the empty view again when the reply arrives.
 */
class SellListEmptyClickListener implements View.OnClickListener {
    final SellListActivity activity;

    SellListEmptyClickListener(final SellListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLayout.setVisibility(View.GONE);
        activity.pullListView.setRefreshing();
    }
}
