/*
 * Retries the order list when the empty view is tapped: it hides the view and puts the list into
 * its refreshing state.
 */
package com.garbetix.fragment;

import android.view.View;

class EmptyViewClickListener2 implements View.OnClickListener {
    final OrderListFragment owner;

    EmptyViewClickListener2(OrderListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hidden first so the list shows during the reload. ListMessageHandler shows it again if
        // the result is still empty.
        owner.emptyLayout.setVisibility(View.GONE);
        owner.refreshList.setRefreshing();
    }
}
