/*
 * Keeps the submit button's look and clickability in step with the text box: after each edit it is
 * disabled when the text is empty and no voice clip exists, and enabled otherwise.
 */
package com.garbetix.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.garbetix.R;

/**
 * 文本监听
 */
class ContentTextWatcher implements TextWatcher {
    final FastReleaseFragment fragment;

    ContentTextWatcher(FastReleaseFragment fastReleaseFragment) {
        this.fragment = fastReleaseFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks raw length, not trimmed text, so spaces alone enable the button;
        // SubmitClickListener2 then trims and shows a toast instead of posting.
        if (s.length() == 0 && !this.fragment.hasVoice) {
            this.fragment.submitButton.setBackgroundResource(R.drawable.bule_cancel_button2);
            this.fragment.submitButton.setClickable(false);
            return;
        }
        this.fragment.submitButton.setBackgroundResource(R.drawable.bule_button);
        this.fragment.submitButton.setClickable(true);
    }
}
