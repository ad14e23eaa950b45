package com.garbetix.api;

/**
 * 客服电话
 */
public class ServicePhone {

	// 客服电话对应的URI

	public static final String SERVICE_PHONE_URI = "tel:000-00000000";
}
