/*
 * Request record that holds an id and a page number, both as strings.
 */
package com.belviria.yinmazf.info;

/**
 * 分润记录参数 (flag 660).
 */
public class Fenruninfo_jilu {

	private String id;
	private String page;

	public String getId() {
		return id;
	}

	public String getPage() {
		return page;
	}

}
