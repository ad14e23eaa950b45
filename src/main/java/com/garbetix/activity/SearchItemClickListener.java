/*
 * Saves the city tapped in the search results list, sets MainActivity's refresh flag to "1", then
 * notifies and finishes the location activity.
 */
package com.garbetix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garbetix.MainActivity;
import com.garbetix.location_utils.CityInfo;

/**
 * 搜索结果监听
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    SearchItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes searchResults, which SearchTextWatcher refills on each text change
        // before the adapter is notified.
        String currentSelection = ((CityInfo) activity.searchResults.get(position)).getName();
        activity.cityStore.saveCity(currentSelection);
        MainActivity.refreshCity = "1";
        activity.onCitySelected();
        activity.finish();
    }
}
