package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Returns the filter chosen on the select screen to the caller and closes the screen.
 */
class SelectConfirmClickListener implements View.OnClickListener {
    final SelectActivity activity;

    SelectConfirmClickListener(final SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // These keys and result code 900 are what the caller must read. Type and brand are
        // whatever objects are selected at click time.
        bundle.putSerializable("PaperTyprBean", activity.selectedType);
        bundle.putSerializable("PaperBrandBean", activity.selectedBrand);
        // The format comes from the text shown on screen, trimmed of spaces.
        bundle.putString("format", activity.formatText.getText().toString()
                .trim());
        intent.putExtras(bundle);
        activity.setResult(900, intent);
        activity.finish();
    }
}
