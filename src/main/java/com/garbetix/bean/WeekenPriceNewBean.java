package com.garbetix.bean;

/**
 * 
* 一周行情类 
* className: WeekenPriceNewBean 
* 
 */
public class WeekenPriceNewBean {
	/**
	 * 纸种名称
	 */
	private String pagername;
	/**
	 * 品牌名称
	 */
	private String brandname;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 涨跌状态
	 */
	private String fluctuate_status;

	public String getPagername() {
		return pagername;
	}

	public String getBrandname() {
		return brandname;
	}

	public String getPrice() {
		return price;
	}

	public String getFluctuate_status() {
		return fluctuate_status;
	}
}
