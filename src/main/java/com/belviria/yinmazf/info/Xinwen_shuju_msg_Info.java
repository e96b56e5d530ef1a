/*
 * Pairs the outcome with a direct list of Xinwenmsg_ListInfo entries.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 新闻列表
 */
public class Xinwen_shuju_msg_Info {

	private ResultInfo result;
	private List<Xinwenmsg_ListInfo> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Xinwenmsg_ListInfo> getData() {
		return data;
	}

}
