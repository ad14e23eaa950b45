package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

final class SupplyReleaseListener implements View.OnClickListener {
	final MySupplyActivity activity;

	SupplyReleaseListener(MySupplyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 跳转至发布页面
		Intent intent = new Intent(activity.getApplicationContext(),
				ReleaseActivity.class);
		// Sent as the String "1", not an int, so the receiver must read it as a string extra.
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}

}
