/*
 * Opens the same paper picker used for the brand row and attaches a PaperPickCallback so the
 * picked type and brand are stored.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 * 选择产品，纸品
 *

 */
class ReleasePaperPickClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleasePaperPickClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.paperPicker.show(1);
		activity.paperPicker.setOnTypeBrandSelectedListener(new PaperPickCallback(this));
	}
}
