/*
 * One city record; pid points up to a province, and its id is the value AreaDataInfo.pid refers
 * to.
 */
package com.belviria.yinmazf.info;

/**
 * 城市: pid is the id of its province.
 */
public class CityDataInfo {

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
