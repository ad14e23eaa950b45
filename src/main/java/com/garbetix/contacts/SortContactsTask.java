/*
 * Runs after loading. It sorts allContacts in place with the activity's comparator, then hands
 * that same list to the adapter for display.
 */
package com.garbetix.contacts;

import java.util.Collections;

class SortContactsTask implements Runnable {
	final LoadContactsTask loadTask;

	SortContactsTask(LoadContactsTask loadContactsTask) {
		loadTask = loadContactsTask;
	}

	@Override
	public void run() {
		Collections.sort(loadTask.activity.allContacts, loadTask.activity.comparator);
		loadTask.activity.adapter.setContacts(loadTask.activity.allContacts);
	}
}
