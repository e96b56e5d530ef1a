/*
 * Holds the parent user id, area id and page as strings, all read-only here and null by default.
 */
package com.belviria.yinmazf.info;

/**
 * 下级用户参数 (flag 52).
 */
public class LowUser {

	private String p_usid;
	private String area_id;
	private String page;

	public String getP_usid() {
		return p_usid;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getPage() {
		return page;
	}

}
