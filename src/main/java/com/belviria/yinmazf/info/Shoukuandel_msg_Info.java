/*
 * Pairs the outcome with a direct list of Zhangdan_twoMessage entries, unlike Zhangdan_weixinInfo,
 * which nests its list.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 收款明细列表
 */
public class Shoukuandel_msg_Info {

	private ResultInfo result;
	private List<Zhangdan_twoMessage> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Zhangdan_twoMessage> getData() {
		return data;
	}

}
