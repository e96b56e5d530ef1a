/*
 * Response holder whose nested Data holds eight wallet sums. All of them are strings, so any math
 * or comparison needs parsing first.
 */
package com.belviria.yinmazf.info;

/**
 * 钱包金额 (flag 600); every sum is a decimal string.
 */
public class Get_qianbaomessage_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Read-only: each getter returns its field unchanged, so a field that was never set comes back
	 * as null, not "0".
	 */
	public static class Data {

		private String remain_sum;
		private String collection_sum;
		private String splitter_sum;
		private String splitter_total;
		private String collect_total;
		private String splitter_remain;
		/**
		 * The yeepay pair is stored apart from remain_sum and the other sums; nothing here derives
		 * one value from another.
		 */
		private String yeepay_remain;
		private String yeepay_total;

		public String getRemain_sum() {
			return remain_sum;
		}

		public String getCollection_sum() {
			return collection_sum;
		}

		public String getSplitter_sum() {
			return splitter_sum;
		}

		public String getSplitter_total() {
			return splitter_total;
		}

		public String getCollect_total() {
			return collect_total;
		}

		public String getSplitter_remain() {
			return splitter_remain;
		}

		public String getYeepay_remain() {
			return yeepay_remain;
		}

		public String getYeepay_total() {
			return yeepay_total;
		}
	}

}
