package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 订单货物类 
* className: GoodsBean 
* 
 */
public class GoodsBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 纸种名称
	 */
	private String type_name;
	/**
	 * 品牌名称
	 */
	private String brand_name;
	/**
	 * 克重
	 */
	private String weight;
	/**
	 * 规格
	 */
	private String format;
	/**
	 * 数量
	 */
	private String weight_num;
	/**
	 * 单位
	 */
	private String weight_unit;
	/**
	 * 价格
	 */
	private String price;

	public String getType_name() {
		return type_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getWeight() {
		return weight;
	}

	public String getFormat() {
		return format;
	}

	public String getWeight_num() {
		return weight_num;
	}

	public String getWeight_unit() {
		return weight_unit;
	}

	public String getPrice() {
		return price;
	}
}
