/*
 * Toggles detail loading for a group in the checking fragment's expandable list. When firstLoad is
 * set, a click copies the tapped group's weight, format, brand, page type, province and region
 * into the fragment and starts a CheckingDetailTask. Otherwise it clears the adapter's children.
 * The flag is held on the fragment, so successive clicks alternate between the branches.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 采购列表 点击属性跳转
 */
class ProcurementListGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final CheckingFragment fragment;

	ProcurementListGroupClickListener(CheckingFragment fragmentArg) {
		fragment = fragmentArg;
	}


	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Log.e("----setOnGroupClickListener---->>>>",
				groupPosition + "");

			// No try block wraps this branch, so a groupPosition past the end of items throws out
			// of the listener.
			if (fragment.firstLoad) {

				fragment.weight = fragment.items.get(groupPosition).get("weight");
				fragment.format = fragment.items.get(groupPosition).get("format");
				Log.e("formatformatformat++====>>>",fragment.format);
				fragment.brandId =  fragment.items.get(groupPosition).get("brand_id");
				fragment.pageType =  fragment.items.get(groupPosition).get("page_type");
				fragment.provinceId =  fragment.items.get(groupPosition).get("province_id");
				fragment.regionId =  fragment.items.get(groupPosition).get("region_id");
				
				fragment.new CheckingDetailTask().execute(new String[] {
						"http://www.paper-trade.example/Api/Purchase/showPurchaseList" });
				Log.e("ShowProcurementASyncTask()-->>",
						"http://www.paper-trade.example/Api/Purchase/showPurchaseList");
				fragment.firstLoad = false;
			} else {
				Log.e("---CLICK--", "lailema ???");
				fragment.adapter.clearChildren();
				fragment.firstLoad = true;
			}
	
		fragment.adapter.notifyDataSetChanged();
		// Returning false lets the list view still run its default expand or collapse for the
		// group.
		return false;
	}
}
