/*
 * Response holder pairing a ResultInfo status with a Yuangongzt_Del payload.
 */
package com.belviria.yinmazf.info;

/**
 * 推荐人数 (flag 701).
 */
public class Get_yuangongZT_Info {

	private ResultInfo result;
	private Yuangongzt_Del data;

	public ResultInfo getResult() {
		return result;
	}

	public Yuangongzt_Del getData() {
		return data;
	}

}
