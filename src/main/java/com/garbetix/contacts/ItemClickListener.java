/*
 * Handles a row tap in two steps. It clicks the row's cached check box to flip its visible state,
 * then toggles the same position in the adapter's selection.
 */
package com.garbetix.contacts;

import android.view.View;
import android.widget.AdapterView;

/**
 * 联系人列表条目点击事件的处理
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final ContactsActivity activity;

	ItemClickListener(ContactsActivity cs) {
		activity = cs;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ContactAdapter.ViewHolder holder = (ContactAdapter.ViewHolder) view.getTag();
		holder.checkBox.performClick();
		activity.adapter.toggleSelection(position);
	}
}
