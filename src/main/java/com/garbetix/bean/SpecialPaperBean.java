package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 特价纸信息类 
* className: SpecialPaperBean 
* 
 */
public class SpecialPaperBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * ID
	 */
	private String id;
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
	 * 等级
	 */
	private String rank;
	/**
	 * 省份
	 */
	private String province;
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
	 * 描述
	 */
	private String desc;
	/**
	 * 公司名
	 */
	private String user_company;
	/**
	 * 公司地址
	 */
	private String user_address;
	/**
	 * 联系电话
	 */
	private String telephone;
	/**
	 * 是否售罄：0 可抢购
	 */
	private int is_sold;

	public String getId() {
		return id;
	}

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

	public String getRank() {
		return rank;
	}

	public String getProvince() {
		return province;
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

	public String getDesc() {
		return desc;
	}

	public String getUser_company() {
		return user_company;
	}

	public String getUser_address() {
		return user_address;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getIs_sold() {
		return is_sold;
	}
}
