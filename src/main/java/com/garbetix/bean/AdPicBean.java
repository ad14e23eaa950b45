package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 广告信息类 
* className: AdPicBean 
* 
 */
public class AdPicBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 广告图片
	 */
	private String img;
	/**
	 * 广告链接，为空时不可点击
	 */
	private String url;
	/**
	 * 是否需要登录：0 不需要，1 需要
	 */
	private int is_activity;

	public String getImg() {
		return img;
	}

	public String getUrl() {
		return url;
	}

	public int getIs_activity() {
		return is_activity;
	}
}
