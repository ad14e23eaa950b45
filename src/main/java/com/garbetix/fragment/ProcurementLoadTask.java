/*
 * Runs the first load for ProcurementListFragment. It shows the fragment's loading dialog on the
 * UI thread, then waits two seconds on a background thread and requests page 1 for the user and
 * status. Afterwards it marks the fragment's data as loaded.
 */
package com.garbetix.fragment;

import android.os.AsyncTask;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class ProcurementLoadTask extends AsyncTask<Void, Void, Boolean> {

	final ProcurementListFragment owner;

	ProcurementLoadTask(ProcurementListFragment fragment) {
		owner = fragment;
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		try {
			Thread.sleep(2000);
			// Resetting to page 1 makes the handler replace the list rather than append to it.
			owner.pageIndex = 1;
			ApiRequests.getMyProcurementList(MyApplication.getInstance().getUserBean().getUser_user(), owner.status + "", owner.pageIndex, owner.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The catch only logs, so onFetchDone still receives true and dataLoaded is set, and
		// loadData starts no further task.
		return true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		owner.loadingDialog.show();

	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.onFetchDone(result);
	}

	protected void onFetchDone(Boolean result) {
		if (result) {
			owner.dataLoaded = true;
		}

	}
}
