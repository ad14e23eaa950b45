/*
 * Same release click as on the older procurement screen, for MyProcurementNewActivity: starts
 * ReleaseActivity with the String extra "type" set to "2".
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class ReleaseNewClickListener implements View.OnClickListener {

	final MyProcurementNewActivity activity;

	ReleaseNewClickListener(MyProcurementNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				ReleaseActivity.class);
		intent.putExtra("type", "2");
		activity.startActivity(intent);
	}

}
