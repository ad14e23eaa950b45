/*
 * Scrolls the contacts list to the first row for the letter touched on the side bar. Letters with
 * no matching contacts are ignored.
 */
package com.garbetix.contacts;

class SideBarListener implements SideBar.OnLetterChangedListener {

	final ContactsActivity activity;

	SideBarListener(ContactsActivity cs) {
		activity = cs;
	}

	/**
	 * 滑动索引条的监听事件
	 */
	@Override
	public void onLetterChanged(String s) {
		int position = activity.adapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position);
		}

	}

}
