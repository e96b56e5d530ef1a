/*
 * Carries only the request outcome, with no other data.
 */
package com.belviria.yinmazf.info;

/**
 * 门店申请返回
 */
public class UpmenInfo_old {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
