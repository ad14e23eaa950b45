/*
 * Raises the integer quantity in a NumberPopup by one and refreshes the total. For example, a
 * count of 2 at a unit price of 1.25 becomes 3 with a total of "3.75".
 */
package com.garbetix.dialog;

import android.view.View;

class NumberPlusListener implements View.OnClickListener {
    final NumberPopup popup;

    NumberPlusListener(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String count = popup.countInput.getText().toString();
        popup.count = Integer.parseInt(count);
        popup.count = popup.count + 1;
        popup.countText = Integer.toString(popup.count);
        // This setText also fires NumberTextWatcher, which recomputes the same total from the new
        // text.
        popup.countInput.setText(popup.countText);
        popup.totalText.setText(popup.priceFormat.format(popup.unitPrice
                * popup.count)
                + "");
    }
}
