/*
 * Holds an int code and a message; code defaults to 0, which is not the success value.
 */
package com.belviria.yinmazf.info;

/**
 * 接口返回的结果：code 为 10000 表示成功，msg 为提示信息
 */
public class ResultInfo {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

}
