/*
 * Null-or-empty string check behind a lazily created shared instance that holds no state; a string
 * of spaces counts as not empty.
 */
package com.leon.commons.util;

/**
 * 文本判断。
 */
public class TextUtil {

	private static TextUtil instance;

	public static synchronized TextUtil getInstance() {
		if (instance == null) {
			instance = new TextUtil();
		}
		return instance;
	}

	/**
	 * null 或空串为真。
	 */
	public boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
