/*
 * Handles taps on the nearby-city list built by the location search helper: the tapped entry in
 * nearbyList is saved as the city, MainActivity's refresh flag is set, and the location activity
 * is notified and finished.
 */
package com.garbetix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garbetix.MainActivity;
import com.garbetix.location_utils.CityInfo;

/**
 * 城市列表点击监听
 */
class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity.LocationSearchHelper owner;

    PoiItemClickListener(LocationActivity.LocationSearchHelper owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes nearbyList directly, so the list bound to the view must be that same
        // list in the same order.
        final String item = ((CityInfo) owner.activity.nearbyList.get(position)).getName();
        owner.activity.cityStore.saveCity(item);
        MainActivity.refreshCity = "1";

        owner.activity.onCitySelected();
        owner.activity.finish();
    }
}
