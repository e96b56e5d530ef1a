/*
 * Carries only the request outcome; no other data is kept.
 */
package com.belviria.yinmazf.info;

/**
 * 注册 (flag 1).
 */
public class LoginInfo_dfb {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
