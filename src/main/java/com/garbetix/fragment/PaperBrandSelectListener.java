/*
 * Stores the brand picked in the brand picker on the select fragment and shows its name in the
 * brand label.
 */
package com.garbetix.fragment;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.dialog.BrandPickerDialog;

class PaperBrandSelectListener implements BrandPickerDialog.OnBrandSelectedListener {
	final PaperBrandClickListener owner;

	PaperBrandSelectListener(PaperBrandClickListener paperBrandClickListener) {
		owner = paperBrandClickListener;
	}

	@Override
	public void onBrandSelected(PaperBrandBean brandBean) {
		// This is a reference comparison, so only a different bean instance counts as a change;
		// picking the current one again does nothing.
		if (brandBean != owner.owner.selectedBrand) {
			owner.owner.selectedBrand = brandBean;
			owner.owner.brandText.setText(brandBean.getName());
		}

	}

}
