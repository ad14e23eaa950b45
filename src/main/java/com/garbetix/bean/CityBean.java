package com.garbetix.bean;

/**
 * 
* 城市信息类 
* className: CityBean 
* 
 */
public class CityBean {
	/**
	 * 城市ID
	 */
	private int region_id;
	/**
	 * 所属省份ID
	 */
	private int parent_id;
	/**
	 * 城市名称
	 */
	private String region_name;
	/**
	 * 拼音
	 */
	private String pinyin;

	public int getRegion_id() {
		return region_id;
	}

	public void setRegion_id(int region_id) {
		this.region_id = region_id;
	}

	public int getParent_id() {
		return parent_id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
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
}
