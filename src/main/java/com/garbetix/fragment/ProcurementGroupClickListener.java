/*
 * Toggles detail loading for a group in the tracking fragment's expandable list. When firstLoad is
 * set, a click copies the tapped group's filter fields from items into the fragment and starts a
 * TrackingDetailTask. Otherwise it clears the adapter's children. The flag belongs to the
 * fragment, not to each group, so successive clicks alternate between the two branches whichever
 * group is tapped.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 采购擂台列表 点击属性跳转
 */
class ProcurementGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final TrackingFragment fragment;

	ProcurementGroupClickListener(TrackingFragment fragmentArg) {
		fragment = fragmentArg;
	}


	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Log.e("----setOnGroupClickListener---->>>>",
				groupPosition + "");

		// Any exception, such as a groupPosition past the end of items, is dropped and the adapter
		// is still refreshed below.
		try {
			if (fragment.firstLoad) {

				fragment.weight = fragment.items.get(groupPosition).get("weight");
				fragment.format = fragment.items.get(groupPosition).get("format");
				fragment.brandId =  fragment.items.get(groupPosition).get("brand_id");
				fragment.pageType =  fragment.items.get(groupPosition).get("page_type");
				fragment.provinceId =  fragment.items.get(groupPosition).get("province_id");
				fragment.regionId =  fragment.items.get(groupPosition).get("region_id");
				
				fragment.new TrackingDetailTask().execute(new String[] {
						"http://www.paper-trade.example/Api/Purchase/showPurchaseList" });
				Log.e("ShowProcurementASyncTask()-->>",
						"http://www.paper-trade.example/Api/Purchase/showPurchaseList");
				fragment.firstLoad = false;
			} else {
				Log.e("---CLICK--", "lailema ???");
				fragment.adapter.clearChildren();
				fragment.firstLoad = true;
			}
		} catch (Exception e) {
		}
		fragment.adapter.notifyDataSetChanged();
		// Returning false lets the list view still run its default expand or collapse for the
		// group.
		return false;
	}
}
