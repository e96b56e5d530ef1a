/*
 * Response holder that carries only the ResultInfo status, with no data part.
 */
package com.belviria.yinmazf.info;

/**
 * 下单 (flag 211).
 */
public class DindannumInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
