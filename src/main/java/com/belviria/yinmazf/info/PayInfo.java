/*
 * Pairs the outcome with a nested Data listing Get_dj_list_payeInfo entries; both getData() and
 * getList() may return null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 支付方式 (flag 20).
 */
public class PayInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Get_dj_list_payeInfo> list;

		public List<Get_dj_list_payeInfo> getList() {
			return list;
		}
	}

}
