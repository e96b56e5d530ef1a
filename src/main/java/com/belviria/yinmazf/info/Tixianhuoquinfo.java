/*
 * Holds an int status, 0 unless assigned, and a message.
 */
package com.belviria.yinmazf.info;

/**
 * 提现信息
 */
public class Tixianhuoquinfo {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
