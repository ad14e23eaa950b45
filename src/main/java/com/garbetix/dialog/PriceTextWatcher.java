/*
 * Recomputes the owning NumberDecimalPopup's total whenever its count field changes, as unitPrice
 * times the parsed count, formatted with priceFormat. The other two TextWatcher callbacks do
 * nothing.
 */
package com.garbetix.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.garbetix.utlis.ToastUtil;

class PriceTextWatcher implements TextWatcher {

	final NumberDecimalPopup owner;

	PriceTextWatcher(NumberDecimalPopup dialog) {
		owner = dialog;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Writing "0" fires this watcher again, and that nested call sets value to 0. The
			// outer call then sets the total to "0.0", so a cleared field ends with count "0" and
			// total "0.0".
			if (s.length() == 0) {
				owner.countInput.setText("0");
				owner.totalText.setText("0.0");
			} else {
				String text = owner.countInput.getText().toString();
				owner.value = Double.parseDouble(text);
				owner.totalText.setText(owner.priceFormat.format(owner.unitPrice * owner.value) + "");
			}
		} catch (Exception e) {
			ToastUtil.show(owner.context, "非法字符，请从新输入");
		}
	}

}
