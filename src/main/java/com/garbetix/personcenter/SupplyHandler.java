package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.garbetix.bean.MySupplyBean;

/**
 * Overrides dispatchMessage, so every message dismisses the loading dialog before its code is
 * checked.
 */
final class SupplyHandler extends Handler {
	final MySupplyActivity activity;

	SupplyHandler(MySupplyActivity activity){
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		activity.pullListView.onRefreshComplete();
		// Only 10002 carries a List in obj; other codes carry a String message.
		if (msg.what == 10002) {
			List<MySupplyBean> resultMap = new ArrayList<MySupplyBean>();
			try {
				// 转换成List
				resultMap = (List<MySupplyBean>) msg.obj;
				// Page 1 replaces the list rather than appending to it.
				if (activity.pageIndex == 1) {
					activity.supplies.clear();
				}
				activity.supplies.addAll(resultMap);
				activity.supplyAdapter.notifyDataSetChanged();
				if (activity.supplies.size() == 0){
					ToastUtil.showToast(activity.context, "当前无数据");
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else {
					// Advances only when the list holds rows. For example, page 1 with rows makes
					// the next load request page 2.
					if (!resultMap.isEmpty()) activity.pageIndex++;
					activity.emptyLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}


		} else {
			ToastUtil.showToast(activity.context, (String) msg.obj);
			if (activity.supplies.size() == 0){
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}else {
				activity.emptyLayout.setVisibility(View.GONE);
			}
		}

	}
}
