package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 收货地址类 
* className: ReceivingAddressBean 
* 
 */
public class ReceivingAddressBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 地址ID
	 */
	private int id;
	/**
	 * 收货人
	 */
	private String name;
	/**
	 * 联系电话
	 */
	private String mobile;
	/**
	 * 省份ID
	 */
	private String province_id;
	/**
	 * 城市ID
	 */
	private String region_id;
	/**
	 * 省份名称
	 */
	private String province_name;
	/**
	 * 城市名称
	 */
	private String region_name;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 是否默认：1 默认
	 */
	private String status;
	/**
	 * 邮编
	 */
	private String original;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getRegion_id() {
		return region_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public String getRegion_name() {
		return region_name;
	}

	public String getAddress() {
		return address;
	}

	public String getStatus() {
		return status;
	}

	public String getOriginal() {
		return original;
	}
}
