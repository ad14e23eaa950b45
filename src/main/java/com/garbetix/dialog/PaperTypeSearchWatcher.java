/*
 * Watches a PaperTypeDialog's search field and, after each edit, moves the wheel to an entry whose
 * name equals the trimmed text.
 */
package com.garbetix.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class PaperTypeSearchWatcher implements TextWatcher {
    final PaperTypeDialog dialog;

    PaperTypeSearchWatcher(PaperTypeDialog dialog) {
        this.dialog = dialog;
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
        // Moves the wheel to the entry whose name matches the typed text
        for (int i = 0; i < dialog.cateNames.length; i++) {
            // The match is exact and case-sensitive, and only the typed text is trimmed. With
            // duplicate names the loop keeps going, so the last match wins. With no match, the
            // wheel stays where it was.
            if (dialog.cateNames[i].equals(dialog.edTopEditText.getText().toString().trim())) {
                dialog.paperTyprWheelView.setCurrentItem(i);
            }
        }
    }
}
