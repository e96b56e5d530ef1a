/*
 * Pairs the outcome with one Order_baseInfo, shaped like OrderFtfInfo.
 */
package com.belviria.yinmazf.info;

/**
 * 订单详情 (flag 11).
 */
public class OrderShopInfo {

	private ResultInfo result;
	private Order_baseInfo data;

	public ResultInfo getResult() {
		return result;
	}

	public Order_baseInfo getData() {
		return data;
	}

}
