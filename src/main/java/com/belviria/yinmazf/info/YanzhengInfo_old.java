/*
 * Carries only the request outcome, with nothing else.
 */
package com.belviria.yinmazf.info;

/**
 * 验证码、重置密码返回
 */
public class YanzhengInfo_old {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
