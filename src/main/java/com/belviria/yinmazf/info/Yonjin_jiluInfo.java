/*
 * Holds an int status that defaults to 0 and a message.
 */
package com.belviria.yinmazf.info;

/**
 * 佣金记录
 */
public class Yonjin_jiluInfo {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
