/*
 * Pairs the outcome with untyped data, kept as Object for the caller to cast.
 */
package com.belviria.yinmazf.info;

/**
 * 供应商信息
 */
public class ProviderInfo {

	private ResultInfo result;
	private Object data;

	public ResultInfo getResult() {
		return result;
	}

	public Object getData() {
		return data;
	}

}
