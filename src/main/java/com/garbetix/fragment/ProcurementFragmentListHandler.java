package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

/**
 * 商品列表 Handler
 */
class ProcurementFragmentListHandler extends Handler {

    final ProcurementFragment fragment;

    ProcurementFragmentListHandler(ProcurementFragment procurementFragment) {
        this.fragment = procurementFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4099:
                fragment.response = (String) msg.obj;
                Log.e("---handleMessage--->.", fragment.response);
                fragment.products = SerialRecordParser.parseSerialRecords(fragment.response);
                if (fragment.products != null) {
                    Log.e("--66--list--->>", new StringBuilder(String.valueOf(fragment.products.size())).toString());
                    fragment.adapter.addGroups(fragment.products);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.listView.setAdapter(fragment.adapter);
                }
                fragment.loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
