/*
 * Pairs the outcome with a Data holding code_url and pay_type; unlike KuaijiezhifubaodownInfo's
 * Data, it also reports pay_type.
 */
package com.belviria.yinmazf.info;

/**
 * 支付下单返回（支付地址）
 */
public class zhifubaodownInfo {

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
		private String pay_type;

		public String getCode_url() {
			return code_url;
		}

		public String getPay_type() {
			return pay_type;
		}
	}

}
