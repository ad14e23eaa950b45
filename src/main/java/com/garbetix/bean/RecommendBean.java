package com.garbetix.bean;

/**
 * 
* 推荐商品类 
* className: RecommendBean 
* 
 */
public class RecommendBean {
	/**
	 * 用户积分
	 */
	private int score;
	/**
	 * 推荐商品
	 */
	private FoodsBean data;

	public int getScore() {
		return score;
	}

	public FoodsBean getData() {
		return data;
	}
}
