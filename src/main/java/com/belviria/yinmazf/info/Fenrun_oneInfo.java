/*
 * Response holder that carries only the ResultInfo status, with no data part.
 */
package com.belviria.yinmazf.info;

/**
 * 分润记录 (flag 660).
 */
public class Fenrun_oneInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
