/*
 * Opens the shop detail screen for the ShopInfoBean captured when the listener is built, but only
 * when the MyApplication singleton reports a signed-in user. Otherwise it sends the user to
 * LoginActivity with no shop data attached.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.ShopSellProdsDetailsActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.ShopInfoBean;

/**
* 
* className: ShopDetailClickListener 
 * 
*/
class ShopDetailClickListener implements View.OnClickListener {
	/**
	 * 所属适配器
	 */
	final ShopInfoAdapter adapter;
	/**
	 * 商铺列表信息
	 */
	private final ShopInfoBean shopInfo;

	/**
	 * @param adapter 所属适配器
	 * @param shopInfo 商铺列表信息
	 */
	ShopDetailClickListener(ShopInfoAdapter adapter, ShopInfoBean shopInfo) {
		this.adapter = adapter;// 初始化
		this.shopInfo = shopInfo;// 初始化
	}

	/**
	 * Login is checked at click time, so a user who signs in later can open the same row without
	 * it being rebound.
	 */
	@Override
	public void onClick(View v) {
		// 判断是否已经登录
		if (MyApplication.getInstance().isLoggedIn()) {
			// 实例化意图对象
			Intent intent = new Intent(adapter.context, ShopSellProdsDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ShopInfoBean", this.shopInfo);
			// 要打开页面的intent对象添加bundle数据
			intent.putExtras(bundle);
			// 打开商铺详情页面
			adapter.context.startActivity(intent);
		} else {
			// 实例化意图对象
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			// 实现页面的跳转
			adapter.context.startActivity(intent);
		}
	}
}
