/*
 * Holds an int status, defaulting to 0, and a message, without a ResultInfo.
 */
package com.belviria.yinmazf.info;

/**
 * 订单列表 (flags 10, 158-160).
 */
public class Order_all_Info {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
