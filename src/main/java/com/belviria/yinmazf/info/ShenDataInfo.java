/*
 * Holds an id and name pair, both read-only strings.
 */
package com.belviria.yinmazf.info;

/**
 * 省份
 */
public class ShenDataInfo {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
