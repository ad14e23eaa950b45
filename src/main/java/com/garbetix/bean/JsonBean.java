package com.garbetix.bean;

/**
 * 
* 服务器返回结果类（内容在message中） 
* className: JsonBean 
* 
 */
public class JsonBean {
	/**
	 * 状态码
	 */
	private String status;
	/**
	 * 返回信息
	 */
	private String message;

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
}
