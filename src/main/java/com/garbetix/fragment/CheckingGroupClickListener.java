/*
 * Handles group clicks for a PurchaseTrackingFragment list by toggling between loading detail and
 * clearing it, with the fragment's firstLoad flag as the single switch. On the load side it copies
 * the clicked record's filter values into the fragment and starts a detail task; on the other side
 * it clears the adapter's children.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

class CheckingGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final PurchaseTrackingFragment fragment;

	CheckingGroupClickListener(PurchaseTrackingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		Log.e("----setOnGroupClickListener---->>>>", groupPosition + "");
		// firstLoad is one flag for the whole list, not one per group: clicking group 0 loads its
		// detail and sets it false, then clicking group 3 clears the children and sets it true
		// without loading group 3.
		if (fragment.firstLoad) {
			// 进行数据刷新,获取到二级列表数据(详细采购)

			fragment.weightFilter = fragment.records.get(groupPosition).get(
					"weight");
			fragment.formatFilter = fragment.records.get(groupPosition).get(
					"format");

			Log.e("formatformatformat++====>>>", fragment.formatFilter);
			fragment.brandId = fragment.records.get(groupPosition).get(
					"brand_id");

			fragment.pageType = fragment.records.get(groupPosition).get(
					"page_type");

			fragment.provinceId = fragment.records.get(groupPosition).get(
					"province_id");
			fragment.regionId = fragment.records.get(groupPosition).get(
					"region_id");

			fragment.new ProcurementSubmitTask()
					.execute(new String[] {
							"http://www.trade.example/Api/Purchase/showPurchaseList" });

			Log.e("ShowProcurementASyncTask()-->>",
					"http://www.trade.example/Api/Purchase/showPurchaseList");
			fragment.firstLoad = false;
		} else {
			// 收起列表
			fragment.adapter.clearChildItems();
			Log.e("---CLICK--", "lailema ???");
			fragment.firstLoad = true;
		}
		// 刷新列表数据来处理箭头的改变
		fragment.adapter.notifyDataSetChanged();
		// Returning false lets the list run its default expand or collapse after this code.
		return false;
	}
}
