/*
 * Validates the release form and, if it passes, shows the loading dialog and sends every field to
 * ApiRequests.releaseInfo, whose reply goes to the activity's handler. Checks stop at the first
 * failure, reported by a toast. Picker-backed values are checked for null, label-backed ones
 * against their placeholder strings, and typed numbers against empty or zero.
 */
package com.garbetix.personcenter;

import android.view.View;

import com.garbetix.R;
import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

/**
 * 1、纸品、地址、规格等有是选择项，判断必须选择
 *2、克重、数量、价格、长宽，判断不能为空和0
 *3、提交loadingDialog，切换网络请求结果状态码失败、成功
 *
 */
class ReleaseSubmitClickListener implements View.OnClickListener {

	final ReleaseActivity activity;
	
	ReleaseSubmitClickListener(ReleaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Order matters: the user sees only the first missing item, type before brand before
		// region and so on.
		if(activity.paperType == null){
			ToastUtil.showToast(activity.context, "请选择纸种~");
		}else if(activity.paperBrand == null){
			ToastUtil.showToast(activity.context, "请选择品牌~");
		}else if(activity.province == null){
			ToastUtil.showToast(activity.context, "请选择地区~");
		}else if(activity.city == null){
			ToastUtil.showToast(activity.context, "请选择地区~");
		}else if(activity.formatText.getText().toString().trim().equals(activity.context.getResources().getString(R.string.str_format))){
			ToastUtil.showToast(activity.context, "请选择规格~");
		}else if(activity.rankText.getText().toString().trim().equals(activity.context.getResources().getString(R.string.str_rank))){
			ToastUtil.showToast(activity.context, "请选择等级~");
		}else if(activity.unitText.getText().toString().trim().equals(activity.context.getResources().getString(R.string.str_unit))){
			ToastUtil.showToast(activity.context, "请选择单位~");
		}else if(activity.weightEdit.getText().toString().trim().equals("") || activity.weightEdit.getText().toString().trim().equals("0")){
			ToastUtil.showToast(activity.context, "请填写正确的克重~");
		}else if(activity.numEdit.getText().toString().trim().equals("") || activity.numEdit.getText().toString().trim().equals("0")){
			ToastUtil.showToast(activity.context, "请填写正确的数量~");
		}else if(activity.priceEdit.getText().toString().trim().equals("") || activity.priceEdit.getText().toString().trim().equals("0")){
			ToastUtil.showToast(activity.context, "请填写正确的价格~");
		}else if(activity.lengthEdit.getText().toString().trim().equals("") || activity.lengthEdit.getText().toString().trim().equals("0")){
			ToastUtil.showToast(activity.context, "请填写正确的长度~");
		}else if(activity.widthEdit.getText().toString().trim().equals("") || activity.widthEdit.getText().toString().trim().equals("0")){
			ToastUtil.showToast(activity.context, "请填写正确的宽度~");
		}else {
			// Shown before the request; ReleaseResultHandler dismisses it when the reply arrives.
			activity.loadingDialog.show();
			
			// IDs are sent as strings built by concatenation, e.g. a paper type id 12 becomes
			// "12"; width is passed before length.
			ApiRequests.releaseInfo(activity.type, MyApplication.getInstance().getUserBean().getUser_user(), 
					MyApplication.getInstance().getPassword(), MyApplication.getInstance().getToken(), 
					""+activity.paperType.getId(), ""+activity.paperBrand.getId(), 
					""+activity.province.getRegion_id(), ""+activity.city.getRegion_id(), 
					activity.weightEdit.getText().toString().trim(), 
					activity.formatText.getText().toString().trim(), 
					activity.rankText.getText().toString().trim(), 
					activity.unitText.getText().toString().trim(), 
					activity.numEdit.getText().toString().trim(), 
					activity.priceEdit.getText().toString().trim(), 
					activity.remarksEdit.getText().toString().trim(),
					activity.widthEdit.getText().toString().trim(), 
					activity.lengthEdit.getText().toString().trim(), 
					activity.handler);
		}
	}
}
