/*
 * Adds 1.0 to the decimal count in the owning NumberDecimalPopup. It then refreshes the total,
 * unitPrice times count, formatted with the popup's priceFormat; for example "2.5" becomes "3.5"
 * and the total becomes unitPrice × 3.5.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class PriceIncreaseClickListener implements View.OnClickListener {

	final NumberDecimalPopup owner;

	PriceIncreaseClickListener(NumberDecimalPopup dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			String text = owner.countInput.getText().toString();
			owner.value = Double.parseDouble(text);
			owner.value = owner.value + 1.0;
			owner.valueText = Double.toString(owner.value);
			owner.countInput.setText(owner.valueText);
			owner.totalText.setText(owner.priceFormat.format(owner.unitPrice * owner.value) + "");

		} catch (Exception e) {
			ToastUtil.show(owner.context, "非法字符，请从新输入");
		}
	}
}
