/*
 * Applies a page of shop results to ShopInfoActivity: page 1 replaces the list, and later pages
 * append to it.
 */
package com.garbetix.activity;

import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ShopInfoMessageHandler extends Handler {

	final ShopInfoActivity activity;

	ShopInfoMessageHandler(ShopInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog!=null){
			activity.loadingDialog.dismiss();
			// Nulled so only the first reply closes the initial dialog; later refresh replies skip
			// this block.
			activity.loadingDialog=null;
		}
		// Ends the pull indicator on every reply, including errors.
		activity.scrollView.onRefreshComplete();
		//请求成功
		if (msg.what==10002){
			List list=new ArrayList();
			try {
				list= (List) msg.obj;
				if (activity.page==1){
					activity.shopInfos.clear();
				}
				activity.shopInfos.addAll(list);
				activity.adapter.notifyDataSetChanged();
				if (activity.shopInfos.size()==0){
					ToastUtil.show(activity.context, "当前无数据");
				}else {
					// Page advances only on a non-empty batch: page 1 with 10 items moves to 2,
					// and an empty page 2 leaves the next pull-up asking for page 2 again.
					if (!list.isEmpty()) activity.page++;
				}
			} catch (Exception e) {
			}
		}else {
			//请求失败
			ToastUtil.show(activity.context, (String)msg.obj);
		
		}
	
	
	}
}
