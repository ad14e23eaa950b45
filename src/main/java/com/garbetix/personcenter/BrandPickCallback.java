/*
 * Copies a paper type and brand chosen in the picker into the release activity's fields and its
 * two labels.
 */
package com.garbetix.personcenter;

import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.dialog.TypeBrandPickerDialog;

class BrandPickCallback implements TypeBrandPickerDialog.OnTypeBrandSelectedListener {

	final ReleaseBrandPickClickListener owner;
	
	BrandPickCallback(ReleaseBrandPickClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTypeBrandSelected(PaperTyprBean paperType, PaperBrandBean paperBrand, int pickerId) {
		// Compared by reference, so only a different object for either value triggers the update;
		// the pickerId argument is ignored.
		if (paperType != owner.activity.paperType || paperBrand != owner.activity.paperBrand) {
			owner.activity.paperType = paperType;
			owner.activity.paperBrand = paperBrand;
			owner.activity.paperTypeText.setText(paperType.getName());
			owner.activity.paperBrandText.setText(paperBrand.getName());
		}
	}
}
