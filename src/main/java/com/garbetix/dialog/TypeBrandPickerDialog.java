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
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.view.wheelWidget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: paper types, and the brands of the type on the first wheel.
 * OK reports the type and brand at the wheel positions.
 */
public class TypeBrandPickerDialog {
    List<PaperTyprBean> types = new ArrayList<PaperTyprBean>();
    List<PaperBrandBean> brands = new ArrayList<PaperBrandBean>();
    PaperDatabaseHelper paperDb;

    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    WheelView typeWheelView;
    WheelView brandWheelView;

    public OnTypeBrandSelectedListener listener;

    public void setOnTypeBrandSelectedListener(OnTypeBrandSelectedListener listener) {
        this.listener = listener;
    }

    public TypeBrandPickerDialog(Context context) {
        this.context = context;
        paperDb = new PaperDatabaseHelper(this.context);
        types = paperDb.queryTypes();
        String[] typeNames = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            typeNames[i] = types.get(i).getName();
        }

        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.selecttext2dialog, null);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        typeWheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
        brandWheelView = (WheelView) contentView.findViewById(R.id.wheel_text2);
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

        typeWheelView.setViewAdapter(new WheelTextAdapter(this.context, typeNames));
        updateBrands();

        bindListeners();
    }

    private void bindListeners() {
        confirmTextView.setOnClickListener(new TypeBrandOkListener(this));
        cancelTextView.setOnClickListener(new TypeBrandCancelListener(this));
        typeWheelView.addChangingListener(new TypeBrandTypeChangedListener(this));
    }

    /**
     * Fills the brand wheel with the brands of the type at the first wheel's position.
     */
    void updateBrands() {
        brands = new ArrayList<PaperBrandBean>();
        if (types.size() > 0) {
            brands = paperDb.queryBrands(""
                    + types.get(typeWheelView.getCurrentItem()).getId());
        }
        String[] brandNames = new String[brands.size()];
        for (int i = 0; i < brands.size(); i++) {
            brandNames[i] = brands.get(i).getName();
        }
        brandWheelView.setViewAdapter(new WheelTextAdapter(this.context, brandNames));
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

    public interface OnTypeBrandSelectedListener {
        void onTypeBrandSelected(PaperTyprBean paperType, PaperBrandBean paperBrand, int pickerId);
    }
}
