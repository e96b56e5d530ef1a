/*
 * Holds two strings, the company and the tracking number, each read-only through its getter.
 */
package com.belviria.yinmazf.info;

/**
 * 快递公司与单号 (flag 50); also one company of flag 49.
 */
public class Logistics_noInfo {

	private String logistics;
	private String logistics_no;

	public String getLogistics() {
		return logistics;
	}

	public String getLogistics_no() {
		return logistics_no;
	}

}
