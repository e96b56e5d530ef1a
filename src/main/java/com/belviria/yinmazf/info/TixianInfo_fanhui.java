/*
 * Holds an int status, 0 by default, and a message string.
 */
package com.belviria.yinmazf.info;

/**
 * 提现返回
 */
public class TixianInfo_fanhui {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
