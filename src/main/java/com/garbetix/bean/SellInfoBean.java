/*
 * Carries the seller's contact and shop details for an order, as held by OrderListBean. Every
 * field except the int mid is a string, so flags such as is_reg and counts such as user_follow are
 * stored as text and never parsed here.
 */
package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 卖家信息类 
* className: SellInfoBean 
* 
 */
public class SellInfoBean implements Serializable {

	/**
	 * Needed because OrderListBean, which is Serializable, keeps this object in a field.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商铺id
	 */
	private int mid;
	/**
	 * 姓名
	 */
	private String user_name;
	/**
	 * 联系号码
	 */
	private String user_user;
	/**
	 * 公司名
	 */
	private String user_company;
	/**
	 *  经营模式
	 */
	private String user_mode;
	/**
	 *  关注度
	 */
	private String user_follow;
	/**
	 * 是否注册
	 */
	private String is_reg;
	/**
	 *  客服电话
	 */
	private String user_kftel;
	/**
	 *  省份
	 */
	private String user_province;
	/**
	 *  所在地区
	 */
	private String user_region;
	/**
	 * 注册时间
	 */
	private String user_first_time;
	/**
	 *  注册客服Id
	 */
	private String user_first_kfid;
	/**
	 * 地址
	 */
	private String user_address;

	/**
	 * mid is an int here while ShopBean keeps its mid as a String, so comparing the two needs a
	 * conversion.
	 */
	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_user() {
		return user_user;
	}

	public void setUser_user(String user_user) {
		this.user_user = user_user;
	}

	public String getUser_company() {
		return user_company;
	}

	public void setUser_company(String user_company) {
		this.user_company = user_company;
	}

	public String getUser_mode() {
		return user_mode;
	}

	public void setUser_mode(String user_mode) {
		this.user_mode = user_mode;
	}

	public String getUser_follow() {
		return user_follow;
	}

	public void setUser_follow(String user_follow) {
		this.user_follow = user_follow;
	}

	/**
	 * is_reg is text, so a check against it must compare strings rather than numbers.
	 */
	public String getIs_reg() {
		return is_reg;
	}

	public void setIs_reg(String is_reg) {
		this.is_reg = is_reg;
	}

	public String getUser_kftel() {
		return user_kftel;
	}

	public void setUser_kftel(String user_kftel) {
		this.user_kftel = user_kftel;
	}

	public String getUser_province() {
		return user_province;
	}

	public void setUser_province(String user_province) {
		this.user_province = user_province;
	}

	public String getUser_region() {
		return user_region;
	}

	public void setUser_region(String user_region) {
		this.user_region = user_region;
	}

	/**
	 * The registration time is kept as the raw string, with no date parsing.
	 */
	public String getUser_first_time() {
		return user_first_time;
	}

	public void setUser_first_time(String user_first_time) {
		this.user_first_time = user_first_time;
	}

	public String getUser_first_kfid() {
		return user_first_kfid;
	}

	public void setUser_first_kfid(String user_first_kfid) {
		this.user_first_kfid = user_first_kfid;
	}

	/**
	 * The address is stored whole; province and region are separate fields and are not derived
	 * from it.
	 */
	public String getUser_address() {
		return user_address;
	}

	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}
}
