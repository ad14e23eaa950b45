/*
 * Filters the city list as the search box changes. Non-empty text clears searchResults, hides the
 * default views and lets filterCities refill the results. An empty box restores the default layout
 * and list.
 */
package com.garbetix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框文本监听
 */
class SearchTextWatcher implements TextWatcher {
    final LocationActivity activity;

    SearchTextWatcher(LocationActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString() != null && !"".equals(s.toString())) {
            activity.searchResults.clear();
            activity.defaultLayout.setVisibility(View.GONE);
            activity.cityListView.setVisibility(View.GONE);
            activity.filterCities(s.toString());
            // After filtering, an empty result shows the empty layout; otherwise the result layout
            // is shown and the adapter is notified, since searchResults was changed in place.
            if (activity.searchResults.size() <= 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.searchResultLayout.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.searchResultLayout.setVisibility(View.VISIBLE);
                activity.searchAdapter.notifyDataSetChanged();
            }
        } else {
            activity.defaultLayout.setVisibility(View.VISIBLE);
            activity.cityListView.setVisibility(View.VISIBLE);
            activity.searchResultLayout.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void afterTextChanged(Editable s) {}
}
