/*
 * Response holder pairing a ResultInfo status with a Cash_Data value.
 */
package com.belviria.yinmazf.info;

/**
 * 提现方式 (flag 21).
 */
public class CashInfo {

	private ResultInfo result;
	private Cash_Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Cash_Data getData() {
		return data;
	}

}
