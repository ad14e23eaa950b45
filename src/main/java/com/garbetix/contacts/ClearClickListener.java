/*
 * Click handler bound to its ContactsActivity. Each click empties the activity's search box text.
 */
package com.garbetix.contacts;

import android.view.View;

/**
 * 清除搜索框内容按钮
 */
class ClearClickListener implements View.OnClickListener {

	final ContactsActivity activity;

	ClearClickListener(ContactsActivity cs) {
		activity = cs;
	}

	@Override
	public void onClick(View v) {
		activity.searchEditText.setText("");
	}

}
