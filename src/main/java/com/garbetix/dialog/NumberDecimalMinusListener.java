/*
 * Lowers the decimal quantity in a NumberDecimalPopup by one and then refreshes the total price
 * shown.
 */
package com.garbetix.dialog;

import android.view.View;

class NumberDecimalMinusListener implements View.OnClickListener {
    final com.garbetix.dialog.NumberDecimalPopup popup;

    NumberDecimalMinusListener(com.garbetix.dialog.NumberDecimalPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            String count = popup.countInput.getText().toString();
            popup.value = Double.parseDouble(count);
            // Only values above 1 are decremented, so a decimal quantity can still fall below 1.
            // For example, 2.5 becomes 1.5 and then 0.5, and the next tap shows the toast.
            if (popup.value <= 1) {
                com.garbetix.utlis.ToastUtil.show(popup.context, "非法字符，请从新输入");
            } else {
                popup.value = popup.value - 1;
                popup.valueText = Double.toString(popup.value);
                popup.countInput.setText(popup.valueText);
            }
            // The total is also recomputed when the decrement is refused, using the parsed value.
            // A unit price of 3.2 with a value of 0.5 gives "1.60".
            popup.totalText.setText(popup.priceFormat.format(popup.unitPrice * popup.value) + "");
        } catch (Exception e) {
            com.garbetix.utlis.ToastUtil.show(popup.context, "非法字符，请从新输入");
        }

    }
}
