/*
 * Checks the quantity and price of a NumPriceDialog as numbers before passing them to the dialog's
 * listener and closing the dialog.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class ConfirmPriceClickListener implements View.OnClickListener {
	ConfirmPriceClickListener(NumPriceDialog dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog dialog;

	/**
	 * Turns any unparsable text, including "", into 0, so the zero checks below also reject input
	 * such as "abc".
	 */
	private static double parseOrZero(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void onClick(View arg0) {
		// While no listener is set, nothing happens, not even dismissal.
		if (dialog.listener != null) {
			String weight = dialog.weightInput.getText().toString().trim();
			String price = dialog.priceInput.getText().toString().trim();
			double weightNum=parseOrZero(weight);
			double priceNum=parseOrZero(price);
			// For example, "0.0" and "abc" both become 0 and are refused, while "2.5" passes. The
			// listener still receives the original trimmed strings, not the parsed numbers.
			if (weight.equals("") || weightNum==0) {
				ToastUtil.showToast(dialog.context, "请填写正确的数量");
			} else if (price.equals("") || priceNum==0) {
				ToastUtil.showToast(dialog.context, "请填写正确的单价");
			} else {
				dialog.listener.onConfirm(1, weight, price);
				dialog.dismiss();
			}
		}
		
	}

}
