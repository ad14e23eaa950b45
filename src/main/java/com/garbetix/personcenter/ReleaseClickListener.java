/*
 * Opens ReleaseActivity from the procurement screen with a "type" extra of "2", built on the
 * application context rather than the activity.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class ReleaseClickListener implements View.OnClickListener {

	final MyProcurementActivity activity;

	ReleaseClickListener(MyProcurementActivity activity) {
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
