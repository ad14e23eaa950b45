package com.garbetix.utlis;

/**
 * 密码加密（MD5，32位小写十六进制），密码不以明文发送
 */
public class PasswordEncoder {

	public static String encode(String password) {
		return ImageCache.md5Hex(password);
	}
}
