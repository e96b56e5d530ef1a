/*
 * Wraps an outcome and a Data holding a list of RateData; RateData declares no fields, so each
 * entry carries nothing readable.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 会员费率 (flag 30).
 */
public class Level_free {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<RateData> list;

		public List<RateData> getList() {
			return list;
		}
	}

}
