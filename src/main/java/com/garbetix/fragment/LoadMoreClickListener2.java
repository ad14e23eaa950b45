/*
 * Footer load-more click: advances the fragment's page counter and requests that page of the
 * product list, e.g. page 1 becomes 2 and the URL ends in /p/2. The counter grows on every click,
 * whether or not the request succeeds.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;

class LoadMoreClickListener2 implements View.OnClickListener {
    final ProcurementFragment fragment;

    LoadMoreClickListener2(ProcurementFragment procurementFragment) {
        this.fragment = procurementFragment;
    }

    @Override
    public void onClick(View v) {
        ProcurementFragment procurementFragment = this.fragment;
        procurementFragment.page++;
        this.fragment.new ProductListTask().execute("http://www.papermarket.example/Api/Member/getMemberProductList/p/" + this.fragment.page);
        Log.e("---------=-=-=-=", new StringBuilder(String.valueOf(this.fragment.page)).toString());
    }
}
