package com.garbetix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.view.wheelWidget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: provinces, and the cities of the province on the first wheel.
 * OK reports the province and city at the wheel positions.
 */
public class RegionPickerDialog {
    List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
    List<CityBean> cities = new ArrayList<CityBean>();
    CityDatabaseHelper cityDb;

    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    WheelView provinceWheelView;
    WheelView cityWheelView;

    public OnRegionSelectedListener listener;

    public void setOnRegionSelectedListener(OnRegionSelectedListener listener) {
        this.listener = listener;
    }

    public RegionPickerDialog(Context context) {
        this.context = context;
        cityDb = new CityDatabaseHelper(this.context);
        provinces = cityDb.queryProvinces();
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getRegion_name();
        }

        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.selecttext2dialog, null);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        provinceWheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
        cityWheelView = (WheelView) contentView.findViewById(R.id.wheel_text2);
        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = com.garbetix.utlis.ScreenUtil.getScreenHeight(this.context);
        lp.width = LayoutParams.FILL_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        provinceWheelView.setViewAdapter(new WheelTextAdapter(this.context, provinceNames));
        updateCities();

        bindListeners();
    }

    private void bindListeners() {
        confirmTextView.setOnClickListener(new RegionOkListener(this));
        cancelTextView.setOnClickListener(new RegionCancelListener(this));
        provinceWheelView.addChangingListener(new RegionProvinceChangedListener(this));
    }

    /**
     * Fills the city wheel with the cities of the province at the first wheel's position.
     */
    void updateCities() {
        cities = new ArrayList<CityBean>();
        if (provinces.size() > 0) {
            cities = cityDb.queryCities(""
                    + provinces.get(provinceWheelView.getCurrentItem()).getRegion_id());
        }
        String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).getRegion_name();
        }
        cityWheelView.setViewAdapter(new WheelTextAdapter(this.context, cityNames));
    }

    int index = 0;

    public void show(int index) {
        dialog.show();
        this.index = index;
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }


    /**
     * Does nothing when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private class WheelTextAdapter extends com.garbetix.view.wheelWidget.adapters.ArrayWheelAdapter<String> {
        public WheelTextAdapter(Context context, String[] items) {
            super(context, items);

        }
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(ProvinceBean province, CityBean city, int pickerId);
    }
}
