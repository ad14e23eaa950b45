package com.garbetix.bean;

/**
 * 
* 服务器返回结果类（内容在data中） 
* className: JsonNewBean 
* 
 */
public class JsonNewBean {
	/**
	 * 状态码
	 */
	private String status;
	/**
	 * 返回信息
	 */
	private String message;
	/**
	 * 返回数据
	 */
	private String data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
