/*
 * Pairs the outcome with a Data giving amount, bank, bank_no and splitter_remain, all as strings;
 * nothing here parses amount or splitter_remain into numbers, so callers convert them before any
 * arithmetic.
 */
package com.belviria.yinmazf.info;

/**
 * 余额提现返回
 */
public class Tixian_yuemessage_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String amount;
		private String bank;
		private String bank_no;
		private String splitter_remain;

		public String getAmount() {
			return amount;
		}

		public String getBank() {
			return bank;
		}

		public String getBank_no() {
			return bank_no;
		}

		public String getSplitter_remain() {
			return splitter_remain;
		}
	}

}
