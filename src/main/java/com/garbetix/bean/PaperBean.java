/*
 * Describes a followed paper type by brand and type ids and names. PaperGridAdapter joins
 * brandname and pagetypename to label a grid cell.
 */
package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 纸种对象 
* className: PaperBean 
* 
 * 
 */
public class PaperBean implements Serializable {
	/**
	 * Serializable, so it can go into a Bundle through putSerializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 纸种Id
	 */
	private int pagetype_id;
	/**
	 * 品牌id
	 */
	private int brand_id;
	/**
	 * 纸种名称
	 */
	private String pagetypename;
	/**
	 * 品牌名
	 */
	private String brandname;

	/**
	 * Ids are ints, so an unset id reads as 0 rather than null.
	 */
	public int getPagetype_id() {
		return pagetype_id;
	}

	public void setPagetype_id(int pagetype_id) {
		this.pagetype_id = pagetype_id;
	}

	public int getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}

	public String getPagetypename() {
		return pagetypename;
	}

	public void setPagetypename(String pagetypename) {
		this.pagetypename = pagetypename;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

}
