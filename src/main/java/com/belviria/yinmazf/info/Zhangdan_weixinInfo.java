/*
 * Pairs the outcome with a nested Data listing Zhangdan_twoMessage entries; read them through
 * getData().getList(), either of which may be null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 账单列表
 */
public class Zhangdan_weixinInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Zhangdan_twoMessage> list;

		public List<Zhangdan_twoMessage> getList() {
			return list;
		}
	}

}
