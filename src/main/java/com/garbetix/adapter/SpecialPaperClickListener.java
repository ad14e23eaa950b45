/*
 * Opens the detail screen for one special-offer paper, captured when the listener is built, if the
 * MyApplication singleton says a user is signed in. Otherwise it opens LoginActivity with nothing
 * attached.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.SpecailPaperDetailsActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.SpecialPaperBean;

/**
 * 
* className: SpecialPaperClickListener 
 * 
 */
class SpecialPaperClickListener implements View.OnClickListener {
	/**
	 * 所属适配器
	 */
	final SpecialPaperListAdapter adapter;
	/**
	 * 专拍信息对象
	 */
	private final SpecialPaperBean paper;

	/**
	 * @param adapter 所属适配器
	 * @param paper 专拍信息
	 */
	SpecialPaperClickListener(SpecialPaperListAdapter adapter, SpecialPaperBean paper) {
		this.adapter = adapter;// 初始化
		this.paper = paper;// 初始化
	}

	@Override
	public void onClick(View v) {
		// 判断是否已经登录
		if (MyApplication.getInstance().isLoggedIn()) {
			// 实例化意图对象
			Intent intent = new Intent(adapter.context, SpecailPaperDetailsActivity.class);
			// The bean is put as a Serializable under the key SpecialPaperBean, and the login
			// check runs at each tap rather than when the row was bound.
			Bundle bundle = new Bundle();
			bundle.putSerializable("SpecialPaperBean", this.paper);
			// 要打开页面的intent对象添加bundle数据
			intent.putExtras(bundle);
			// 打开专拍详情页面
			adapter.context.startActivity(intent);
		} else {
			// 实例化意图对象
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			// 实现页面的跳转
			adapter.context.startActivity(intent);
		}
	}
}
