/*
 * Handles the button on the city-picker screen that either confirms the city shown in the status
 * view or restarts the location search. Both paths reach the activity's city store, list and
 * search helper through the LocationSearchHelper owner. The confirm path ends the activity.
 */
package com.garbetix.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbetix.MainActivity;

/**
 * 选择城市或重新搜索按钮监听
 */
class ClearOrSearchClickListener implements View.OnClickListener {
    final LocationActivity.LocationSearchHelper owner;
    private final TextView statusView;
    private final ProgressBar progressBar;
    private final TextView hintView;

    ClearOrSearchClickListener(LocationActivity.LocationSearchHelper owner, TextView statusView,
                               ProgressBar progressBar, TextView hintView) {
        this.owner = owner;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.hintView = hintView;
    }

    public void onClick(View v) {
        // A visible status view is taken as holding a city name to confirm; when it is hidden, the
        // tap restores the default list and searches again.
        if (statusView.getVisibility() == View.VISIBLE) {
            final String SelectCityName = statusView.getText().toString();
            owner.activity.cityStore.saveCity(SelectCityName);
            // Sets the shared MainActivity flag to "1" before finishing, the same value every
            // city-picking listener here writes.
            MainActivity.refreshCity = "1";

            owner.activity.onCitySelected();
            owner.activity.finish();
        } else {
            // 更新列表
            owner.activity.cityListView.setAdapter(owner.activity.defaultAdapter);
            owner.activity.defaultAdapter.notifyDataSetChanged();
            // 重新搜索
            owner.activity.searchHelper.reset();
            owner.activity.keyword = "";
            owner.activity.searchHelper.search(owner.activity.searchCallback, statusView, progressBar, hintView);
        }
    }
}
