/*
 * Shows the release activity's shared paper picker and registers a BrandPickCallback so the chosen
 * type and brand land on the form.
 */
package com.garbetix.personcenter;

import android.view.View;

/**
 * 选择产品，品牌
 *

 */
class ReleaseBrandPickClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleaseBrandPickClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.paperPicker.show(1);
		activity.paperPicker.setOnTypeBrandSelectedListener(new BrandPickCallback(this));
	}
}
