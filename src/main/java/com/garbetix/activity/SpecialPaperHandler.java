/*
 * Merges a page of special-paper results into the activity's dataList and keeps the no-data layout
 * in step with it. Page 1 clears the list first, later pages append, and page advances only after
 * a non-empty batch.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class SpecialPaperHandler extends Handler {

	final SpecialPaperActivity activity;

	SpecialPaperHandler(SpecialPaperActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
			// Cleared after its first dismissal, so later refresh replies leave dialogs alone.
			activity.loadingDialog=null;
		}
		// Called before branching so the pull indicator also stops on failures.
		activity.listView.onRefreshComplete();
		
		//如果请求成功
		if (msg.what==10002){
			List list=new ArrayList();
			try {
				list= (List) msg.obj;
				if (activity.page==1){
					activity.dataList.clear();
				}
				activity.dataList.addAll(list);
				activity.adapter.notifyDataSetChanged();
				if (activity.dataList.size()==0){
					ToastUtil.show(activity.context, "当前无数据");
					activity.noDataLayout.setVisibility(View.VISIBLE);
				}else {
					// An empty page 3 after two full pages leaves page at 3, so the next pull-up
					// asks for page 3 again.
					if (!list.isEmpty()) activity.page++;
					activity.noDataLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
			}
		}else {
			//请求失败
			ToastUtil.show(activity.context, (String)msg.obj);
			// On failure the layout appears only if nothing was loaded before, so earlier items
			// stay visible.
			if (activity.dataList.size()==0){
				activity.noDataLayout.setVisibility(View.VISIBLE);
			}else {
				activity.noDataLayout.setVisibility(View.GONE);
			}
		
		}
	
	
	}
	
}
