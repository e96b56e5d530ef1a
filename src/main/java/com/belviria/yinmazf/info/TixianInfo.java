/*
 * Holds an int status, 0 by default, and a message.
 */
package com.belviria.yinmazf.info;

/**
 * 提现申请
 */
public class TixianInfo {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
