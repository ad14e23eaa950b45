package com.garbetix.bean;

import java.util.List;

/**
 * 
* 省份信息类 
* className: ProvinceBean 
* 
 */
public class ProvinceBean {
	/**
	 * 省份ID
	 */
	private int region_id;
	/**
	 * 省份名称
	 */
	private String region_name;
	/**
	 * 拼音
	 */
	private String pinyin;
	/**
	 * 省份下的城市
	 */
	private List<CityBean> child;

	public int getRegion_id() {
		return region_id;
	}

	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public List<CityBean> getChild() {
		return child;
	}
}
