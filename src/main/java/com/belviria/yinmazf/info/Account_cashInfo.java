/*
 * Plain string record with getters only; the same fields serve as request parameters and as one
 * row of a cash-out list.
 */
package com.belviria.yinmazf.info;

/**
 * 提现参数 (flags 16, 17, 37, 38); also one row of the cash-out list.
 */
public class Account_cashInfo {

	private String ptid;
	private String ctid;
	private String money;
	private String status;
	private String p;

	public String getPtid() {
		return ptid;
	}

	public String getCtid() {
		return ctid;
	}

	public String getMoney() {
		return money;
	}

	public String getStatus() {
		return status;
	}

	public String getP() {
		return p;
	}

}
