package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 链接类 
* className: UrlBean 
* 
 */
public class UrlBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 链接
	 */
	private String url;

	public String getUrl() {
		return url;
	}
}
