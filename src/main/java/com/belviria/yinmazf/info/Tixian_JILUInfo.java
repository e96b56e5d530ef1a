/*
 * Holds an int status defaulting to 0 and a message.
 */
package com.belviria.yinmazf.info;

/**
 * 提现记录
 */
public class Tixian_JILUInfo {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
