/*
 * Response holder that carries only the ResultInfo status, with no data part.
 */
package com.belviria.yinmazf.info;

/**
 * 意见反馈 (flag 34).
 */
public class FankuiInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
