/*
 * Pairs the outcome with a RateData, which declares no fields of its own.
 */
package com.belviria.yinmazf.info;

/**
 * 费率返回
 */
public class RateInfo {

	private ResultInfo result;
	private RateData data;

	public ResultInfo getResult() {
		return result;
	}

	public RateData getData() {
		return data;
	}

}
