/*
 * Runs the first order list load from a background thread. onPreExecute shows the loading dialog
 * on the UI thread, doInBackground waits two seconds and then requests page 1, and onPostExecute
 * marks the fragment's dataLoaded.
 */
package com.garbetix.fragment;

import android.os.AsyncTask;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class LoadDataTask extends AsyncTask<Void, Void, Boolean> {
    final OrderListFragment owner;

    LoadDataTask(OrderListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.loadingDialog.show();
    }

    protected Boolean fetchList(Void[] params) {
        try {
            Thread.sleep(2000L);

            // 下载数据
            owner.pageIndex = 1;
            ApiRequests.getOrderList(owner.status, MyApplication.getInstance().getUserBean().getMid(), owner.pageIndex, owner.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true even when the try block throws, so onResult sets dataLoaded after every
        // run.
        return true;
    }

    protected void onResult(Boolean b) {
        if (b) {
            owner.dataLoaded = true;
        }
    }

    @Override
    protected Boolean doInBackground(Void[] params) {
        return fetchList(params);
    }

    @Override
    protected void onPostExecute(Boolean b) {
        onResult(b);
    }
}
