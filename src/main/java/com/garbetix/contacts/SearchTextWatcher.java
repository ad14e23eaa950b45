/*
 * Reacts to each edit of the search box. It shows the clear button only for non-empty text and
 * swaps the adapter's list between search results and the full allContacts list. It then scrolls
 * to the first row.
 */
package com.garbetix.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/**
 * 监视输入框字符的变化
 */
class SearchTextWatcher implements TextWatcher {

	final ContactsActivity activity;

	SearchTextWatcher(ContactsActivity cs) {
		activity = cs;
	}

	@Override
	public void afterTextChanged(Editable s) {

		String str = activity.searchEditText.getText().toString();

		if ("".equals(str))
			activity.clearButton.setVisibility(View.INVISIBLE);
		else
			activity.clearButton.setVisibility(View.VISIBLE);

		if (str.length() > 0) {
			// The cast requires searchContacts to return an ArrayList; any other List type would
			// throw ClassCastException here.
			ArrayList<ContactBean> tempList = (ArrayList<ContactBean>) activity.searchContacts(str);
			activity.adapter.setContacts(tempList);
		} else {
			activity.adapter.setContacts(activity.allContacts);
		}

		activity.listView.setSelection(0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Does Nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Does Nothing
	}

}
