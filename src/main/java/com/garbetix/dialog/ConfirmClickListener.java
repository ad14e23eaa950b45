/*
 * Validates the quantity and price text of a NumPriceDialog2. When both pass, it hands the trimmed
 * strings to the dialog's listener and closes the dialog.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class ConfirmClickListener implements View.OnClickListener {
	ConfirmClickListener(NumPriceDialog2 dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog2 dialog;

	@Override
	public void onClick(View arg0) {
		// While no listener is set, a click does nothing at all: no validation and no dismissal.
		if (dialog.listener != null) {
			String weight = dialog.weightEdit.getText().toString().trim();
			String price = dialog.priceEdit.getText().toString().trim();
			// The check works on the text, not on a parsed number. After trimming, only "" and "0"
			// are refused, each with its own toast.
			if (weight.equals("") || weight.equals("0")) {
				ToastUtil.showToast(dialog.context, "请填写正确的数量");
			} else if (price.equals("") || price.equals("0")) {
				ToastUtil.showToast(dialog.context, "请填写正确的单价");
			} else {
				dialog.listener.onConfirm(1, weight, price);
				dialog.dismiss();
			}
		}
	}

}
