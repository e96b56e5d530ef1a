/*
 * Pairs the outcome with untyped data held as Object.
 */
package com.belviria.yinmazf.info;

/**
 * 升级保证金
 */
public class Upgrade_Ddeposit_info {

	private ResultInfo result;
	private Object data;

	public ResultInfo getResult() {
		return result;
	}

	public Object getData() {
		return data;
	}

}
