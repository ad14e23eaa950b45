/*
 * Holds one shop record as received, with every field, including the id, VIP flag and timestamps,
 * stored as a string. ShopListAdapter reads user_company, user_mode and vip_sort to draw a row;
 * the remaining fields only pass through the getters and setters.
 */
package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 商铺信息类 
* className: ShopBean 
* 
 */
public class ShopBean implements Serializable {
	/**
	 * Serializable so the record can be put into a Bundle through putSerializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商铺id
	 */
	private String mid;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 纸张类型
	 */
	private String page_type;
	/**
	 * 纸张名称
	 */
	private String type_name;
	/**
	 * 省份
	 */
	private String province;
	/**
	 * 城市
	 */
	private String city;
	/**
	 * 公司名
	 */
	private String user_company;
	/**
	 * 注册名
	 */
	private String user_user;
	/**
	 * 经营模式
	 */
	private String user_mode;
	/**
	 * 关注度
	 */
	private String user_follow;
	/**
	 * VIP状态
	 */
	private String vip_sort;
	/**
	 * 姓名
	 */
	private String user_name;
	/**
	 * 审核
	 */
	private String user_check;
	/**
	 * 商铺地址
	 */
	private String user_address;
	/**
	 * 轮播图
	 */
	private String turn_img;
	/**
	 * license_status
	 */
	private String license_status;
	/**
	 * 更新时间
	 */
	private String modify_time;
	/**
	 * 创建时间
	 */
	private String create_time;

	public String getUser_user() {
		return user_user;
	}

	public void setUser_user(String user_user) {
		this.user_user = user_user;
	}

	public String getUser_follow() {
		return user_follow;
	}

	public void setUser_follow(String user_follow) {
		this.user_follow = user_follow;
	}

	/**
	 * Shown as the row title in ShopListAdapter; the value is passed straight to setText.
	 */
	public String getUser_company() {
		return user_company;
	}

	public void setUser_company(String user_company) {
		this.user_company = user_company;
	}

	/**
	 * ShopListAdapter shows the VIP badge only when this is exactly the string 1. It calls equals
	 * on this value, so it must be set before the row is drawn.
	 */
	public String getVip_sort() {
		return vip_sort;
	}

	public void setVip_sort(String vip_sort) {
		this.vip_sort = vip_sort;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_check() {
		return user_check;
	}

	public void setUser_check(String user_check) {
		this.user_check = user_check;
	}

	public String getUser_address() {
		return user_address;
	}

	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}

	public String getPage_type() {
		return page_type;
	}

	public void setPage_type(String page_type) {
		this.page_type = page_type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Both timestamps stay raw strings, so any sorting or comparison by time must parse them
	 * first.
	 */
	public String getModify_time() {
		return modify_time;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * Shown as the business mode line in ShopListAdapter.
	 */
	public String getUser_mode() {
		return user_mode;
	}

	public void setUser_mode(String user_mode) {
		this.user_mode = user_mode;
	}

	/**
	 * mid is a String here but an int in SellInfoBean and UserBean.
	 */
	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Kept as text like the other status fields; no value is checked here.
	 */
	public String getLicense_status() {
		return license_status;
	}

	public void setLicense_status(String license_status) {
		this.license_status = license_status;
	}

	/**
	 * Stored as a single string; nothing here splits it into several images.
	 */
	public String getTurn_img() {
		return turn_img;
	}

	public void setTurn_img(String turn_img) {
		this.turn_img = turn_img;
	}
}
