/*
 * Pairs the outcome with data, a single string rather than a nested object.
 */
package com.belviria.yinmazf.info;

/**
 * 获取令牌返回，data 为令牌
 */
public class TokenDataInfo {

	private ResultInfo result;
	private String data;

	public ResultInfo getResult() {
		return result;
	}

	public String getData() {
		return data;
	}

}
