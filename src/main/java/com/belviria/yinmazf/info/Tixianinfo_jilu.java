/*
 * Holds an id, which can be set, and a page, which has no setter.
 */
package com.belviria.yinmazf.info;

/**
 * 记录查询参数
 */
public class Tixianinfo_jilu {

	private String id;
	private String page;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPage() {
		return page;
	}

}
