/*
 * Opens the detail screen of a sell listing when its row is tapped, passing the bean as a
 * serializable extra under the key SellProdsBean. A user who is not logged in goes to the login
 * screen instead, and the bean is not passed.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.SellProdsDetailsActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.SellProdsBean;

class SellProdsClickListener implements View.OnClickListener{
	final SellProdsAdapter adapter;
	private final SellProdsBean bean;

	SellProdsClickListener(SellProdsAdapter adapter,SellProdsBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	public void onClick(View v) {
		if(MyApplication.getInstance().isLoggedIn()){
			// The adapter's context is used both to build the intent and to start the activity.
			Intent intent = new Intent(adapter.context, SellProdsDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("SellProdsBean", bean);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}else{
			Intent intentNone = new Intent(adapter.context,LoginActivity.class);
			adapter.context.startActivity(intentNone);
		}
	}

}
