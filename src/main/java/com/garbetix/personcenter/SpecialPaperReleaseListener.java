package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

final class SpecialPaperReleaseListener implements View.OnClickListener {
	final MySpecialPaperActivity activity;

	SpecialPaperReleaseListener(MySpecialPaperActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				ReleaseActivity.class);
		// Sent as the String "3", not an int, so the receiver must read it as a string extra.
		intent.putExtra("type", "3");
		activity.startActivity(intent);
	}

}
