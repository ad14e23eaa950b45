package com.garbetix.bean;

/**
 * 
* 我的现货信息类 
* className: MySupplyBean 
* 
 */
public class MySupplyBean {
	/**
	 * 编号
	 */
	private String serial_number;
	/**
	 * 发布时间（秒）
	 */
	private String create_time;
	/**
	 * 审核状态：0 未审核，1 已审核，2 失真
	 */
	private String is_check;
	/**
	 * 纸种名称
	 */
	private String type_name;
	/**
	 * 品牌名称
	 */
	private String brand_name;
	/**
	 * 规格
	 */
	private String format;
	/**
	 * 克重
	 */
	private String weight;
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
	/**
	 * 省份
	 */
	private String province;
	/**
	 * 城市
	 */
	private String city;

	public String getSerial_number() {
		return serial_number;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getIs_check() {
		return is_check;
	}

	public String getType_name() {
		return type_name;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getFormat() {
		return format;
	}

	public String getWeight() {
		return weight;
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

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
