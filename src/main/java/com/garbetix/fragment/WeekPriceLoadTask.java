/*
 * Performs the fragment's first data load. It shows the loading dialog, then on a background
 * thread waits two seconds, resets pageNumber to 1 and requests that page with the fragment's
 * handler as the reply target.
 */
package com.garbetix.fragment;

import android.os.AsyncTask;

import com.garbetix.application.ApiRequests;

class WeekPriceLoadTask extends AsyncTask<Void, Integer, Boolean> {
	final WeekPriceFragment fragment;
	WeekPriceLoadTask(WeekPriceFragment weekpricefragment) {
		fragment = weekpricefragment;
	}
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.loadingDialog.show();
	}
	@Override
	protected Boolean doInBackground(Void... paramVarArgs) {
		try {
			Thread.sleep(2000);
			fragment.pageNumber = 1;
			ApiRequests.getPriceFluctuation(fragment.status,
					fragment.pageNumber, fragment.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	@Override
	protected void onPostExecute(Boolean paramBoolean) {
		if (paramBoolean.booleanValue()) {
			// doInBackground returns true even when the request throws, so dataLoaded is set and
			// loadData() starts no further load.
			fragment.dataLoaded = true;
		}
	}
}
