/*
 * Holds recommended and recommended1 as strings, the same pair that LoginData carries.
 */
package com.belviria.yinmazf.info;

/**
 * 自动升级状态
 */
public class Yuangongzt_Del {

	private String recommended;
	private String recommended1;

	public String getRecommended() {
		return recommended;
	}

	public String getRecommended1() {
		return recommended1;
	}

}
