/*
 * Holds one company's name together with a weight and a price, all as plain strings with getters
 * and setters and no checks or conversion.
 */
package com.garbetix.bean;

/**
 * 企业信息类
 * 
 * 
 */
public class CompanyBean {
	private static final long serialVersionUID = 1L;
	/** 公司名称 */
	private String user_company;
	/**
	 * Weight is split into a number and a unit, both strings, so nothing here parses or combines
	 * them.
	 */
	private String weight_num;
	private String weight_unit;
	/** 价格 */
	private String price;

	public String getUser_company() {
		return user_company;
	}

	public void setUser_company(String user_company) {
		this.user_company = user_company;
	}

	public String getWeight_num() {
		return weight_num;
	}

	public void setWeight_num(String weight_num) {
		this.weight_num = weight_num;
	}

	public String getWeight_unit() {
		return weight_unit;
	}

	public void setWeight_unit(String weight_unit) {
		this.weight_unit = weight_unit;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
