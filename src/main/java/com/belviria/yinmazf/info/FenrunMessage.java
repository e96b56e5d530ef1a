/*
 * One profit-share record kept as three strings. Fenrunmsg_ListInfo extends it, so both row types
 * share these getters.
 */
package com.belviria.yinmazf.info;

/**
 * 一条分润记录: type "1" 分润, "2" 升级; splitter the amount; add_time in seconds.
 */
public class FenrunMessage {

	private String type;
	private String splitter;
	private String add_time;

	public String getType() {
		return type;
	}

	public String getSplitter() {
		return splitter;
	}

	public String getAdd_time() {
		return add_time;
	}

}
