package com.garbetix.activity;

import android.view.View;

import com.garbetix.dialog.BrandPickerDialog;
import com.garbetix.utlis.ToastUtil;

/**
 * Opens a brand picker for the chosen paper type. A new dialog is built from activity.brandList
 * each time, and picks go to SelectBrandListener.
 */
class SelectBrandClickListener implements View.OnClickListener {
    final SelectActivity activity;

    SelectBrandClickListener(final SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // brandList is built by SelectPaperTypeListener, so the picker is refused until a type is
        // chosen and the type label no longer shows its placeholder.
        if (activity.brandList == null
                || activity.typeText.getText().toString().trim().equals("纸种")) {
            ToastUtil.show(activity.context, "请先选择纸种~");
            return;
        }
        activity.brandAdapter = new BrandPickerDialog(activity.context,
                activity.brandList);
        activity.brandAdapter.show(1);
        activity.brandAdapter.setListener(new SelectBrandListener(this));
    }
}
