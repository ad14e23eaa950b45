/*
 * Checks the quantity typed into the owning NumberDecimalPopup. If it parses to a nonzero number,
 * it passes the trimmed text and a count of 1 to the popup's listener and closes the popup.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class AddToCartClickListener implements View.OnClickListener {

	final NumberDecimalPopup owner;

	AddToCartClickListener(NumberDecimalPopup dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			String num = owner.countInput.getText().toString().trim();
			double num2;
			try {
				num2 = Double.parseDouble(num);
			} catch (NumberFormatException e) {
				num2 = 0;
			}
			// Empty or unparseable text counts as 0, so both "abc" and "0.0" show a toast and
			// leave the popup open.
			if (num.equals("") || num2 == 0) {
				ToastUtil.show(owner.context, "请填写正确的数量");
				return;
			}
			owner.listener.onConfirm(1, num);
			owner.dismiss();
		}
	}
}
