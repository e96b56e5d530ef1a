/*
 * Response holder whose data wraps the cash-out rows one level down, so rows are read as
 * getData().getList().
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 提现记录 (flag 16).
 */
public class CashListInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Account_cashInfo> list;

		public List<Account_cashInfo> getList() {
			return list;
		}
	}

}
