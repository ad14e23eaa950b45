package com.garbetix.bean;

/**
 * 
* 验证码类 
* className: CodeBean 
* 
 */
public class CodeBean {
	/**
	 * 服务器下发的验证码
	 */
	private String code;

	public String getCode() {
		return code;
	}
}
