/*
 * One district record; its pid matches a CityDataInfo id, which links it to its city.
 */
package com.belviria.yinmazf.info;

/**
 * 区/县: pid is the id of its city.
 */
public class AreaDataInfo {

	private String id;
	private String pid;
	private String name;

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

}
