/*
 * Response holder that carries only the ResultInfo status, with no data part.
 */
package com.belviria.yinmazf.info;

/**
 * 修改证件 (flag 611).
 */
public class FileInfo_up {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
