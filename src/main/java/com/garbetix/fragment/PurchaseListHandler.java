/*
 * Turns message 4100 from PurchaseListCallback2 into child rows: it keeps the raw response on the
 * fragment, parses it with SerialRecordParser, appends the result to the adapter's shared child
 * list and refreshes the list. A null parse result, or any other message code, changes nothing.
 */
package com.garbetix.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garbetix.json.SerialRecordParser;

import java.util.List;
import java.util.Map;

/**
 * 采购列表 Handler
 */
class PurchaseListHandler extends Handler {

    final ProcurementFragment fragment;

    PurchaseListHandler(ProcurementFragment procurementFragment) {
        this.fragment = procurementFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4100:
                fragment.response = (String) msg.obj;
                Log.e("---handleMessage--->.", fragment.response);
                List<Map<String, String>> children = SerialRecordParser.parseUserCompanyWeights(fragment.response);
                if (children != null) {
                    Log.e("--getShowProcurementJson-list--->>", new StringBuilder(String.valueOf(children.size())).toString());
                    // Appended rather than replaced; GroupClickListener empties the list on the
                    // next tap.
                    fragment.adapter.addChildren(children);
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
