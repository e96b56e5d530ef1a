/*
 * One payment type within a level: logo, name, rate and remark, all strings read through getters.
 */
package com.belviria.yinmazf.info;

/**
 * 一个等级的一种收款方式.
 */
public class Get_dj_list_payeInfo {

	private String logo;
	private String name;
	private String rate;
	private String remark;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getRate() {
		return rate;
	}

	public String getRemark() {
		return remark;
	}

}
