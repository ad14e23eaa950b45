/*
 * Sends a changed region to the server: if the text passes, the loading dialog is shown and the
 * province and city names go to ApiRequests.modifyUserRegion.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

/**
 * 1、地址未修改：提示
 *2、loadingDialgo
 *3、向服务器提交数据
 */
class UpUserinfoSubmitClickListener implements View.OnClickListener {

	final UpUserinfoAdderssActivity activity;
	
	UpUserinfoSubmitClickListener(UpUserinfoAdderssActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Empty text, or text equal to the stored region, is rejected with the same toast.
		String string = activity.addressText.getText().toString().trim();
		if(string.equals("")){
			ToastUtil.showToast(activity.context, "请先修改~亲");
		}else if(string.equals(activity.user.getProvinceCityName())){
			ToastUtil.showToast(activity.context, "请先修改~亲");
		}else {
			activity.loadingDialog.show();
			// Sends names from the province and city fields, not the label text, so both fields
			// must be set when this runs.
			ApiRequests.modifyUserRegion(MyApplication.getInstance().getUserBean().getUser_user(), 
					activity.province.getRegion_name(), 
					activity.city.getRegion_name(), 
					activity.handler);
		}
	}
}
