/*
 * Lowers the integer quantity in the owning NumPriceDialog2's weight field by one. It writes the
 * new value to the dialog's quantity fields and back into the text box.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class MinusClickListener2 implements View.OnClickListener {

	final NumPriceDialog2 owner;

	MinusClickListener2(NumPriceDialog2 dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(View v) {
		String text = owner.weightEdit.getText().toString();
		owner.quantity = Integer.parseInt(text);
		// At 1 or below it only shows a toast, so this button never takes the count under 1: 3
		// becomes 2, 2 becomes 1, and 1 stays 1.
		if (owner.quantity <= 1) {
			ToastUtil.show(owner.context, "非法字符，请从新输入");
		} else {
			owner.quantity = owner.quantity - 1;
			owner.quantityText = Integer.toString(owner.quantity);
			owner.weightEdit.setText(owner.quantityText);
		}
	}
}
