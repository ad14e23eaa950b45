package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 积分商品类 
* className: FoodsBean 
* 
 */
public class FoodsBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商品ID
	 */
	private int id;
	/**
	 * 商品名称
	 */
	private String name;
	/**
	 * 商品图片
	 */
	private String img;
	/**
	 * 所需积分
	 */
	private int score;
	/**
	 * 库存
	 */
	private int num;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public int getScore() {
		return score;
	}

	public int getNum() {
		return num;
	}
}
