package com.garbetix;

import android.content.Intent;
import android.view.View;

import com.garbetix.activity.LocationActivity;

class CitySwitchListener implements View.OnClickListener {
    final MainActivity activity;
    
    CitySwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity.getApplicationContext(), LocationActivity.class);
        activity.startActivity(intent);
    }    
}
