package com.garbetix.bean;

import java.util.List;

/**
 * 
* 积分商城类 
* className: FoodsListBean 
* 
 */
public class FoodsListBean {
	/**
	 * 用户积分
	 */
	private int score;
	/**
	 * 商品列表
	 */
	private List<FoodsBean> data;

	public int getScore() {
		return score;
	}

	public List<FoodsBean> getData() {
		return data;
	}
}
