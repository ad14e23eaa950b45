package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 兑换记录类 
* className: FoodsOKBean 
* 
 */
public class FoodsOKBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商品名称
	 */
	private String name;
	/**
	 * 商品图片
	 */
	private String img;
	/**
	 * 消耗积分
	 */
	private String score;
	/**
	 * 兑换时间
	 */
	private String convert_time;
	/**
	 * 状态：0 待审核，1 审核通过，2 审核不通过，3 已发货
	 */
	private int status;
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
	 * 收货人
	 */
	private String address_name;
	/**
	 * 联系电话
	 */
	private String address_mobile;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getScore() {
		return score;
	}

	public String getConvert_time() {
		return convert_time;
	}

	public int getStatus() {
		return status;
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

	public String getAddress_name() {
		return address_name;
	}

	public String getAddress_mobile() {
		return address_mobile;
	}
}
