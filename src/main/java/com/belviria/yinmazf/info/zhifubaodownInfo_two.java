/*
 * Pairs the outcome with a Data holding code_url and pay_money, the amount as a string that
 * callers must parse before any arithmetic.
 */
package com.belviria.yinmazf.info;

/**
 * 固定二维码支付下单返回
 */
public class zhifubaodownInfo_two {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String code_url;
		private String pay_money;

		public String getCode_url() {
			return code_url;
		}

		public String getPay_money() {
			return pay_money;
		}
	}

}
