/*
 * Holds an order sn, company and tracking number for shipping, all read-only strings.
 */
package com.belviria.yinmazf.info;

/**
 * 发货参数
 */
public class sendInfo {

	private String sn;
	private String logistics;
	private String logistics_no;

	public String getSn() {
		return sn;
	}

	public String getLogistics() {
		return logistics;
	}

	public String getLogistics_no() {
		return logistics_no;
	}

}
