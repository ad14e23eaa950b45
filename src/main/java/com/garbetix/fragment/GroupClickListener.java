/*
 * Handles taps on purchase groups in ProcurementFragment using the fragment's single expanded
 * flag: one tap copies the tapped group's filter values into the fragment and starts
 * PurchaseListTask to fetch child rows, the next tap clears the children again. Returning false
 * lets ExpandableListView also expand or collapse the group itself.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Map;

class GroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final ProcurementFragment fragment;

    GroupClickListener(ProcurementFragment procurementFragment) {
        this.fragment = procurementFragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        Log.e("----setOnGroupClickListener---->>>>", "" + groupPosition);
        // The flag is shared by all groups, so taps alternate between fetching and clearing
        // whichever group is tapped.
        if (this.fragment.expanded) {
            // 分组数据取自适配器，包含已加载的所有页
            Map<String, String> group = (Map<String, String>) fragment.adapter.getGroup(groupPosition);
            fragment.weight = group.get("weight");
            fragment. format = group.get("format");
            Log.e("formatformatformat++====>>>", fragment.format);
            fragment. brandId = group.get("brand_id");
            fragment. pageType = group.get("page_type");
            fragment.provinceId = group.get("province_id");
            fragment. regionId = group.get("region_id");
            // The values copied above are read by PurchaseListTask on its worker thread as the
            // request's body parameters.
            fragment.new PurchaseListTask().execute("http://www.papermarket.example/Api/Purchase/showPurchaseList");
            Log.e("ShowProcurementASyncTask()-->>", "http://www.papermarket.example/Api/Purchase/showPurchaseList");
            this.fragment.expanded = false;
        } else {
            Log.e("---CLICK--", "lailema ???");
            this.fragment.adapter.clearChildren();
            this.fragment.expanded = true;
        }
        this.fragment.adapter.notifyDataSetChanged();
        return false;
    }

}
