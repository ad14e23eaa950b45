package com.garbetix.activity;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.dialog.BrandPickerDialog;

/**
 * Records the brand picked in the brand dialog on the select screen and shows its name.
 */
class SelectBrandListener implements BrandPickerDialog.OnBrandSelectedListener {
    final SelectBrandClickListener owner;

    SelectBrandListener(final SelectBrandClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBrandSelected(PaperBrandBean brand) {
        // This is a reference comparison, so picking the same object again changes nothing.
        if (brand == owner.activity.selectedBrand) {
            return;
        }
        owner.activity.selectedBrand = brand;
        owner.activity.brandText.setText(brand.getName());
    }
}
