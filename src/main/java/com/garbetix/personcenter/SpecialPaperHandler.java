package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.garbetix.bean.MySpecialPaperBean;

/**
 * Runs on the looper of the thread that builds it. dispatchMessage is overridden, so every
 * message, whatever its code, first dismisses the loading dialog.
 */
final class SpecialPaperHandler extends Handler {
	final MySpecialPaperActivity activity;

	SpecialPaperHandler(MySpecialPaperActivity activity){
		this.activity = activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		activity.refreshListView.onRefreshComplete();
		// Only 10002 carries a List in obj; any other code carries a String shown as a toast.
		if (msg.what == 10002) {
			List<MySpecialPaperBean> resultMap = new ArrayList<MySpecialPaperBean>();
			try {
				// 转换成List
				resultMap = (List<MySpecialPaperBean>) msg.obj;
				// Page 1 replaces the list instead of appending to it.
				if (activity.pageNo == 1) {
					activity.specialPapers.clear();
				}
				activity.specialPapers.addAll(resultMap);
				activity.adapter.notifyDataSetChanged();
				if (activity.specialPapers.size() == 0) {
					ToastUtil.showToast(activity.context, "当前无数据");
					activity.emptyLayout.setVisibility(View.VISIBLE);
				} else {
					// Advances only while the list holds rows. For example, page 1 returning rows
					// makes the next request ask for page 2.
					if (!resultMap.isEmpty()) activity.pageNo++;
					activity.emptyLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}

		} else {
			ToastUtil.showToast(activity.context, (String) msg.obj);
			if (activity.specialPapers.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				activity.emptyLayout.setVisibility(View.GONE);
			}
		}

	}
}
