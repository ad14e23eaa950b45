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
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.view.wheelWidget.WheelView;

import java.util.List;

/**
 * Bottom wheel dialog listing the brand names. OK reports the brand at the wheel position.
 */
public class BrandPickerDialog {
    List<PaperBrandBean> brands;
    String[] brandNames;

    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    WheelView brandWheelView;

    public OnBrandSelectedListener listener;

    public void setListener(OnBrandSelectedListener listener) {
        this.listener = listener;
    }

    public BrandPickerDialog(Context context, List<PaperBrandBean> brandList) {
        this.context = context;
        this.brands = brandList;
        // Wheel position i names brands item i; the OK listener relies on that pairing.
        brandNames = new String[brandList.size()];
        for (int i = 0; i < brandList.size(); i++) {
            brandNames[i] = brandList.get(i).getName();
        }

        contentView = LayoutInflater.from(this.context).inflate(R.layout.selecttextdialog, null);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        brandWheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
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

        brandWheelView.setViewAdapter(new BrandWheelAdapter(this.context, brandNames));

        confirmTextView.setOnClickListener(new BrandPickerOkListener(this));
        cancelTextView.setOnClickListener(new BrandPickerCancelListener(this));
    }

    public void show(int index) {
        dialog.show();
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

    private class BrandWheelAdapter extends com.garbetix.view.wheelWidget.adapters.ArrayWheelAdapter<String> {
        public BrandWheelAdapter(Context context, String[] items) {
            super(context, items);
        }
    }

    public interface OnBrandSelectedListener {
        void onBrandSelected(PaperBrandBean brand);
    }
}
