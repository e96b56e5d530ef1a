/*
 * Holds an int status and a message, with no ResultInfo; status defaults to 0.
 */
package com.belviria.yinmazf.info;

/**
 * 登录 (flag 151; kept by SPConfig).
 */
public class MessageInfo {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
