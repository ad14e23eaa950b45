/*
 * Lowers the decimal quantity in a NumPriceDialog's weight field by one, but refuses when the
 * value is 1 or less.
 */
package com.garbetix.dialog;

import android.view.View;

import com.garbetix.utlis.ToastUtil;

class MinusClickListener implements View.OnClickListener {
	MinusClickListener(NumPriceDialog dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog dialog;

	@Override
	public void onClick(View arg0) {
		try{
			String weight = dialog.weightInput.getText().toString();
			dialog.quantity = Double.parseDouble(weight);
			// A value of 1 or less is left unchanged and a toast is shown. So "3" becomes "2.0"
			// and "1" stays "1", but "1.5" still drops to "0.5".
			if(dialog.quantity<=1){
				ToastUtil.showToast(dialog.context, "非法字符，请从新输入");
			}else{
				dialog.quantity -= 1;
				dialog.quantityText = Double.toString(dialog.quantity);
				dialog.weightInput.setText(dialog.quantityText);
			}
		}catch(Exception e){
			ToastUtil.showToast(dialog.context, "非法字符，请从新输入");
		}
	}

}
