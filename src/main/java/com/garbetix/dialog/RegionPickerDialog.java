package com.garbetix.dialog;

import android.content.Context;

import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.db.CityDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: provinces, and the cities of the province on the first wheel.
 * OK reports the province and city at the wheel positions.
 */
public class RegionPickerDialog extends TwoWheelPickerDialog {
    List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
    List<CityBean> cities = new ArrayList<CityBean>();
    CityDatabaseHelper cityDb;

    public OnRegionSelectedListener listener;

    public void setOnRegionSelectedListener(OnRegionSelectedListener listener) {
        this.listener = listener;
    }

    public RegionPickerDialog(Context context) {
        super(context);
        cityDb = new CityDatabaseHelper(this.context);
        provinces = cityDb.queryProvinces();
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getRegion_name();
        }

        firstWheelView.setViewAdapter(new WheelTextAdapter(this.context, provinceNames));
        updateSecondWheel();

        confirmTextView.setOnClickListener(new RegionOkListener(this));
    }

    void updateSecondWheel() {
        cities = new ArrayList<CityBean>();
        if (provinces.size() > 0) {
            cities = cityDb.queryCities(""
                    + provinces.get(firstWheelView.getCurrentItem()).getRegion_id());
        }
        String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getRegion_name();
        }
        secondWheelView.setViewAdapter(new WheelTextAdapter(this.context, cityNames));
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(ProvinceBean province, CityBean city, int pickerId);
    }
}
