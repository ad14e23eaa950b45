/*
 * Handles a tap on one banner page. It looks up the ad at a fixed index in the owning
 * AdPagerAdapter's list and, by its is_activity flag, opens AdWebActivity with the ad attached.
 * For login-only ads when nobody is signed in, it opens LoginActivity instead. Login state is read
 * from the MyApplication singleton at click time, not when the listener is built.
 */
package com.garbetix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.AdWebActivity;
import com.garbetix.activity.LoginActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.AdPicBean;

/**
 * 
* className: AdClickListener 
 * 
 */
class AdClickListener implements View.OnClickListener {
	/**
	 * 所属适配器
	 */
	final AdPagerAdapter adapter;
	/**
	* 广告列表的位置
	 */
	private final int position;

	/**
	 * @param adapter 所属适配器
	 * @param position 广告列表的位置
	 */
	AdClickListener(AdPagerAdapter adapter, int position) {
		this.adapter = adapter;// 初始化
		this.position = position;// 初始化
	}

	/**
	 * Reads adapter.ads at click time, so it acts on whatever ad sits at this index then. An empty
	 * URL, or an is_activity value other than 0 or 1, makes the tap do nothing.
	 */
	@Override
	public void onClick(View v) {
		// 实例化广告对象
		AdPicBean adPic = new AdPicBean();
		// 根据位置获取广告对象
		adPic = (AdPicBean) adapter.ads.get(position);
		// 如果广告链接不为空，则进入下面的流程
		if (!adPic.getUrl().equals("")) {
			// 不需要登录即可打开的广告
			if (adPic.getIs_activity() == 0) {
				// 实例化意图对象
				Intent intent = new Intent(adapter.context, AdWebActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("AdPicBean", adPic);
				// 要打开页面的intent对象添加bundle数据
				intent.putExtras(bundle);
				// 将相关的bundle变量传进intent，并启动该Activity
				adapter.context.startActivity(intent);
				// 需要登录的广告，则先判断用户是否已经登陆
			} else if (adPic.getIs_activity() == 1) {
				// 判断是否已经登录
				if (MyApplication.getInstance().isLoggedIn()) {
					// 实例化意图对象
					Intent intent = new Intent(adapter.context, AdWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("AdPicBean", adPic);
					// 要打开页面的intent对象添加bundle数据
					intent.putExtras(bundle);
					// 打开广告页面
					adapter.context.startActivity(intent);
				} else {// 如果没登陆，则打开登陆界面
					Intent intent = new Intent(adapter.context, LoginActivity.class);
					adapter.context.startActivity(intent);
				}
			}
		}
	}
}
