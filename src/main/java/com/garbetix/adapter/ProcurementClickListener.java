/*
 * Opens the detail screen of a purchase listing when its row is tapped, passing the bean as a
 * serializable extra under the key ProcurementBean. A user who is not logged in goes to the login
 * screen instead, and the bean is not passed.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.SpotDetailsActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.ProcurementBean;

class ProcurementClickListener implements View.OnClickListener{
	final ProcurementAdapter adapter;
	private final ProcurementBean bean;

	ProcurementClickListener(ProcurementAdapter adapter,ProcurementBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	public void onClick(View v) {
		if(MyApplication.getInstance().isLoggedIn()){
			// The adapter's context is used both to build the intent and to start the activity.
			Intent intent = new Intent(adapter.context, SpotDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ProcurementBean", bean);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}else{
			Intent intentNone = new Intent(adapter.context,LoginActivity.class);
			adapter.context.startActivity(intentNone);
		}
	}

}
