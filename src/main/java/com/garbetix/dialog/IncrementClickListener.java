/*
 * Raises a NumPriceDialog2's whole-number quantity by one and shows the result again in its weight
 * field.
 */
package com.garbetix.dialog;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {
	IncrementClickListener(NumPriceDialog2 dialog) {
		this.dialog = dialog;
	}

	final NumPriceDialog2 dialog;

	@Override
	public void onClick(View arg0) {
		String weight = dialog.weightEdit.getText().toString();
		// Uses integer parsing, so "4" becomes 5 and is shown as "5". Decimal or empty text makes
		// parseInt throw NumberFormatException, and that exception propagates out of onClick.
		dialog.quantity = Integer.parseInt(weight);
		dialog.quantity += 1;
		dialog.quantityText = Integer.toString(dialog.quantity);
		dialog.weightEdit.setText(dialog.quantityText);
	}

}
