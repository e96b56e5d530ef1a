/*
 * Response that carries an int status and message text directly, not the usual ResultInfo.
 */
package com.belviria.yinmazf.info;

/**
 * 下级分销 (flag 156).
 */
public class Fenxiao_Info {

	private int status;
	private String msg;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

}
