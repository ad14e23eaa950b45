/*
 * Opens the brand picker only after a real paper type has been chosen. Each tap builds a new
 * dialog from the fragment's current brand list and attaches PaperBrandSelectListener to store the
 * pick.
 */
package com.garbetix.fragment;

import android.view.View;

import com.garbetix.dialog.BrandPickerDialog;
import com.garbetix.utlis.ToastUtil;

class PaperBrandClickListener implements View.OnClickListener {
	final SellSelectFragment owner;

	PaperBrandClickListener(SellSelectFragment sellSelectFragment) {
		owner = sellSelectFragment;
	}

	@Override
	public void onClick(View v) {
		// brandList stays null until a paper type is picked. A label that still reads "纸种" means
		// the placeholder type is selected, so in both cases the picker does not open.
		if (owner.brandList == null
				|| owner.paperTypeText.getText().toString().trim()
						.equals("纸种")) {
			ToastUtil.show(owner.getActivity(), "请先选择纸种~");
			return;
		}
		owner.brandPicker = new BrandPickerDialog(owner
				.getActivity(), owner.brandList);
		owner.brandPicker.show(1);
		owner.brandPicker
				.setListener(new PaperBrandSelectListener(this));

	}

}
