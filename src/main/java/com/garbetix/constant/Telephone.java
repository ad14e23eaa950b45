/*
 * Holds the contact phone number as a string already in tel: URI form.
 */
package com.garbetix.constant;

public class Telephone {
	/**
	 * 电话
	 */
	public static final String PHONE = "tel:020-00000000";
}
