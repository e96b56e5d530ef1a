/*
 * Carries only the request outcome; it holds no order data.
 */
package com.belviria.yinmazf.info;

/**
 * 确认收货 (flag 136).
 */
public class OrderShopListInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
