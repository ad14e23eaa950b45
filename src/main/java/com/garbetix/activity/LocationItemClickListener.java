/*
 * Saves the tapped city from the location activity's city list, flags MainActivity to refresh the
 * city, notifies the activity and closes it.
 */
package com.garbetix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garbetix.MainActivity;
import com.garbetix.location_utils.CityInfo;

/**
 * 点击城市列表
 */
class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on positions 0 to 3 are ignored; only from index 4 on is the entry cast to CityInfo
        // and saved.
        if (position >= 4) {
            String currentSelection = ((CityInfo) activity.cityList.get(position)).getName();
            activity.cityStore.saveCity(currentSelection);
            MainActivity.refreshCity = "1";
            activity.onCitySelected();
            activity.finish();
        }
    }
}
