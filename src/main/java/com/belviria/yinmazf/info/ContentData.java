/*
 * Content payload that exposes only the skey string through its getter.
 */
package com.belviria.yinmazf.info;

/**
 * 内容 (flag 36): skey is the key asked for.
 */
public class ContentData {

	private String skey;

	public String getSkey() {
		return skey;
	}

}
