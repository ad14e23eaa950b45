/*
 * Adds one to the decimal quantity in a NumPriceDialog's weight field and writes the new value
 * back into that field.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class AddClickListener implements View.OnClickListener {
	AddClickListener(NumPriceDialog dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog dialog;

	@Override
	public void onClick(View arg0) {
		try{
			String weight = dialog.weightInput.getText().toString();
			// The text is parsed as a double, so "2.5" is accepted. An entry of "2" becomes 3.0
			// and is shown as "3.0".
			dialog.quantity = Double.parseDouble(weight);
			dialog.quantity += 1;
			dialog.quantityText =Double.toString(dialog.quantity);
			dialog.weightInput.setText(dialog.quantityText);
		}catch(Exception e){
			// Text that cannot be parsed leaves the field unchanged and only shows a toast.
			ToastUtil.showToast(dialog.context, "非法字符，请从新输入");
		}
	}

}
