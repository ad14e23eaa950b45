package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 我的采购信息类 
* className: MyProcurementBean 
* 
 */
public class MyProcurementBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 编号
	 */
	private String serial_number;
	/**
	 * 发布时间（秒）
	 */
	private String create_time;
	/**
	 * 状态：0 未审核，1 撮合中，3 失真，4 交易成功
	 */
	private String status;
	/**
	 * 纸种ID
	 */
	private String page_type;
	/**
	 * 纸种名称
	 */
	private String type_name;
	/**
	 * 品牌ID
	 */
	private String brand_id;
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
	 * 等级
	 */
	private String rank;
	/**
	 * 省份ID
	 */
	private String province_id;
	/**
	 * 省份
	 */
	private String province;
	/**
	 * 城市ID
	 */
	private String region_id;
	/**
	 * 城市
	 */
	private String city;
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
	 * 报价数
	 */
	private String count;
	/**
	 * 描述
	 */
	private String desc;

	public String getSerial_number() {
		return serial_number;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getStatus() {
		return status;
	}

	public String getPage_type() {
		return page_type;
	}

	public String getType_name() {
		return type_name;
	}

	public String getBrand_id() {
		return brand_id;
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

	public String getRank() {
		return rank;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getProvince() {
		return province;
	}

	public String getRegion_id() {
		return region_id;
	}

	public String getCity() {
		return city;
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

	public String getCount() {
		return count;
	}

	public String getDesc() {
		return desc;
	}
}
