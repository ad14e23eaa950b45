/*
 * Holds a user's account, contact, shop and location details as a Serializable object with plain
 * getters and setters. The shop id and score are ints. Everything else is text except
 * userProfessionList, which holds a single PaperBean.
 */
package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 用户对象POJO 
* className: UserBean 
* 
 */
public class UserBean implements Serializable {
	/**
	 * Serializable, and its PaperBean field is Serializable too, so the whole object can be
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 商铺id
	 */
	private int mid;
	/**
	 * 用户姓名
	 */
	private String user_name;
	/**
	 * 联系电话
	 */
	private String user_user;
	/**
	 * 密码
	 */
	private String user_psw;
	/**
	 * 公司名称
	 */
	private String user_company;
	/**
	 * 经营模式
	 */
	private String user_mode;
	/**
	 * 关注度
	 */
	private String user_follow;
	/**
	 * 是否注册
	 */
	private String is_reg;
	/**
	 * 客服电话
	 */
	private String user_kftel;
	/**
	 * 所在省份
	 */
	private String user_province;
	/**
	 * 所在地区
	 */
	private String user_region;
	/**
	 * 主要品类
	 */
	private String main;
	/**
	 * 商户名
	 */
	private String trader;
	/**
	 * 商户电话
	 */
	private String trader_phone;
	/**
	 * 省份简名
	 */
	private String province;
	/**
	 * 城市简名
	 */
	private String city;
	/**
	 * 省市名称
	 */
	private String provinceCityName;
	/**
	 * 关注纸种
	 */
	private PaperBean userProfessionList;
	/**
	 * 商铺得分
	 */
	private int score;

	/**
	 * mid is an int, so an unset shop id reads as 0.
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

	public String getUser_psw() {
		return user_psw;
	}

	public void setUser_psw(String user_psw) {
		this.user_psw = user_psw;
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
	 * is_reg is text, so checks against it compare strings.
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

	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public String getTrader() {
		return trader;
	}

	public void setTrader(String trader) {
		this.trader = trader;
	}

	/**
	 * Trader name and phone are separate from user_name and user_user; nothing here keeps them in
	 * step.
	 */
	public String getTrader_phone() {
		return trader_phone;
	}

	public void setTrader_phone(String trader_phone) {
		this.trader_phone = trader_phone;
	}

	/**
	 * province and city hold short names, separate from user_province and user_region; no setter
	 * copies one pair into the other.
	 */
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
	 * provinceCityName is set on its own; setting province or city does not update it.
	 */
	public String getProvinceCityName() {
		return provinceCityName;
	}

	public void setProvinceCityName(String provinceCityName) {
		this.provinceCityName = provinceCityName;
	}

	/**
	 * Despite the List in its name, this holds one PaperBean, or null when unset.
	 */
	public PaperBean getUserProfessionList() {
		return userProfessionList;
	}

	public void setUserProfessionList(PaperBean userProfessionList) {
		this.userProfessionList = userProfessionList;
	}

	/**
	 * An unset score reads as 0, which cannot be told apart from a real score of 0.
	 */
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
