/*
 * Keeps a NumberPopup's count and total in step with whatever is typed into countInput.
 */
package com.garbetix.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class NumberTextWatcher implements TextWatcher {
    final NumberPopup popup;

    NumberTextWatcher(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field puts "0" back, and that setText re-enters this method. The nested
        // call sets count to 0 and the total to "0.00", and the next line then overwrites the
        // total with "0.0".
        if (s.length() == 0) {
            popup.countInput.setText("0");
            popup.totalText.setText("0.0");
        } else {
            String count2 = popup.countInput.getText().toString();
            popup.count = Integer.parseInt(count2);
            // For example, a unit price of 2.5 and the text "4" give a total of "10.00".
            popup.totalText.setText(popup.priceFormat.format(popup.unitPrice
                    * popup.count)
                    + "");
        }
    }
}
