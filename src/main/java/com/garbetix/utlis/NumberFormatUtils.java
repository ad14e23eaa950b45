package com.garbetix.utlis;

import java.math.BigDecimal;

/**
 * 数字格式化与手机号校验
 */
public class NumberFormatUtils {

	/**
	 * 去掉小数末尾的0，如 "5.000" 为 "5"，"2.50" 为 "2.5"；不是数字时原样返回
	 */
	public static String formatNumber(String number) {
		try {
			return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return number;
		}
	}

	/**
	 * 同formatNumber
	 */
	public static String format(String number) {
		return formatNumber(number);
	}

	/**
	 * 价格显示，同formatNumber
	 */
	public static String formatPrice(String price) {
		return formatNumber(price);
	}

	/**
	 * 是否为11位大陆手机号
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 同isPhoneNumber
	 */
	public static boolean isValidPhone(String phone) {
		return isPhoneNumber(phone);
	}
}
