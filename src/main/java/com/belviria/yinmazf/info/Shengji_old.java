/*
 * Carries only the request outcome, with no upgrade data.
 */
package com.belviria.yinmazf.info;

/**
 * 升级返回
 */
public class Shengji_old {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
