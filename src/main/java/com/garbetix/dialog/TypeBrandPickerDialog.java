package com.garbetix.dialog;

import android.content.Context;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with two wheels: paper types, and the brands of the type on the first wheel.
 * OK reports the type and brand at the wheel positions.
 */
public class TypeBrandPickerDialog extends TwoWheelPickerDialog {
    List<PaperTyprBean> types = new ArrayList<PaperTyprBean>();
    List<PaperBrandBean> brands = new ArrayList<PaperBrandBean>();
    PaperDatabaseHelper paperDb;

    public OnTypeBrandSelectedListener listener;

    public void setOnTypeBrandSelectedListener(OnTypeBrandSelectedListener listener) {
        this.listener = listener;
    }

    public TypeBrandPickerDialog(Context context) {
        super(context);
        paperDb = new PaperDatabaseHelper(this.context);
        types = paperDb.queryTypes();
        String[] typeNames = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            typeNames[i] = types.get(i).getName();
        }

        firstWheelView.setViewAdapter(new WheelTextAdapter(this.context, typeNames));
        updateSecondWheel();

        confirmTextView.setOnClickListener(new TypeBrandOkListener(this));
    }

    void updateSecondWheel() {
        brands = new ArrayList<PaperBrandBean>();
        if (types.size() > 0) {
            brands = paperDb.queryBrands(""
                    + types.get(firstWheelView.getCurrentItem()).getId());
        }
        String[] brandNames = new String[brands.size()];
        for (int i = 0; i < brands.size(); i++) {
            brandNames[i] = brands.get(i).getName();
        }
        secondWheelView.setViewAdapter(new WheelTextAdapter(this.context, brandNames));
    }

    public interface OnTypeBrandSelectedListener {
        void onTypeBrandSelected(PaperTyprBean paperType, PaperBrandBean paperBrand, int pickerId);
    }
}
