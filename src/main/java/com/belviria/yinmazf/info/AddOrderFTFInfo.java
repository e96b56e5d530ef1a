/*
 * Response holder pairing a ResultInfo status with the created order's Order_baseInfo.
 */
package com.belviria.yinmazf.info;

/**
 * 创建订单 (flag 12).
 */
public class AddOrderFTFInfo {

	private ResultInfo result;
	private Order_baseInfo data;

	public ResultInfo getResult() {
		return result;
	}

	public Order_baseInfo getData() {
		return data;
	}

}
