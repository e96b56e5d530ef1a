/*
 * Pairs the outcome with a nested Data listing Order_baseInfo entries; read them through
 * getData().getList(), checking each step for null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 订单列表 (flag 13).
 */
public class OrderListInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Order_baseInfo> list;

		public List<Order_baseInfo> getList() {
			return list;
		}
	}

}
