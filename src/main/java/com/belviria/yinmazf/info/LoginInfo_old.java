/*
 * Pairs the request outcome with the login data, which may be null.
 */
package com.belviria.yinmazf.info;

/**
 * 登录与资料 (flags 2, 27, 41, 82, 256, 257); saved by SPConfig.
 */
public class LoginInfo_old {

	private ResultInfo result;
	private LoginData data;

	public ResultInfo getResult() {
		return result;
	}

	public LoginData getData() {
		return data;
	}

}
