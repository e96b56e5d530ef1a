/*
 * Holds a single type value with no setter and no default, so it starts null.
 */
package com.belviria.yinmazf.info;

/**
 * 收入参数 (flag 15).
 */
public class IncomeInfo {

	private String type;

	public String getType() {
		return type;
	}

}
