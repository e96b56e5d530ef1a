/*
 * Wraps an outcome and a Data listing Logistics_noInfo entries, one per company; both getData()
 * and getList() may return null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 快递公司 (flag 49).
 */
public class Logistics_express {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Logistics_noInfo> list;

		public List<Logistics_noInfo> getList() {
			return list;
		}
	}

}
