/*
 * Carries only a ResultInfo; success is read from its code.
 */
package com.belviria.yinmazf.info;

/**
 * 只有结果的返回
 */
public class RcodeInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
