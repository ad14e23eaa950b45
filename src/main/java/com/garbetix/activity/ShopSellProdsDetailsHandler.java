/*
 * Handles the purchase-request reply for a shop product and closes the loading dialog if present.
 * On what 10002 it opens PromptActivity with content, left and right text extras and finishes the
 * details screen. Any other what toasts obj as text.
 */
package com.garbetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garbetix.utlis.ToastUtil;

class ShopSellProdsDetailsHandler extends Handler {

	final ShopSellProdsDetailsActivity activity;

	ShopSellProdsDetailsHandler(ShopSellProdsDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingDialog!=null) {
			activity.loadingDialog.dismiss();
		}
		if (msg.what==10002) {
			Intent intent=new Intent(activity.context,PromptActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("content", "您的采购请求已提交，稍后将会有交易员联系您请保持手机畅通。");
			bundle.putString("left", "继续采购");
			bundle.putString("right", "逛下特价纸");
			intent.putExtras(bundle);

			activity.startActivity(intent);
		
			// Finishing after the start removes the details page, so leaving the prompt does not
			// return to it.
			activity.finish();
			
		}else {
			ToastUtil.show(activity.context, (String)msg.obj);
		}
	
	}
	
}
