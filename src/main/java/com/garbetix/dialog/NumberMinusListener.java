/*
 * Lowers the integer quantity in a NumberPopup by one, never going below 1, and refreshes the
 * total price.
 */
package com.garbetix.dialog;

import android.view.View;

class NumberMinusListener implements View.OnClickListener {
    final NumberPopup popup;

    NumberMinusListener(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String count = popup.countInput.getText().toString();
        // A non-integer in countInput is refused with a toast and nothing changes.
        try {
            popup.count = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            com.garbetix.utlis.ToastUtil.show(popup.context, "非法字符，请从新输入");
            return;
        }
        // A count of 1 or less only gets a toast. For example, 3 steps to 2, then to 1, and then
        // stays at 1.
        if (popup.count <= 1) {
            com.garbetix.utlis.ToastUtil.show(popup.context, "非法字符，请从新输入");
        } else {
            popup.count = popup.count - 1;
            popup.countText = Integer.toString(popup.count);
            // Setting the text also fires NumberTextWatcher, which parses the count again and sets
            // the same total.
            popup.countInput.setText(popup.countText);

        }
        // This line also runs when the decrement is refused, so a typed 0 gives a total from that
        // value. A unit price of 4.5 with a count of 0 gives "0.00".
        popup.totalText.setText(popup.priceFormat.format(popup.unitPrice * popup.count)
                + "");
    }
}
