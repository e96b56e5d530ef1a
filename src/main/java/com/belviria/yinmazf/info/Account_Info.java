/*
 * Response holder pairing a ResultInfo status with the User_profile it returns.
 */
package com.belviria.yinmazf.info;

/**
 * 用户信息 (flag 3).
 */
public class Account_Info {

	private ResultInfo result;
	private User_profile data;

	public ResultInfo getResult() {
		return result;
	}

	public User_profile getData() {
		return data;
	}

}
