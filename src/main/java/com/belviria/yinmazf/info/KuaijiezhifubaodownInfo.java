/*
 * Wraps a request outcome and a nested Data that holds only code_url; either level may be null.
 */
package com.belviria.yinmazf.info;

/**
 * 快捷收款下单 (flag 871): code_url is the order's QR page.
 */
public class KuaijiezhifubaodownInfo {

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

		public String getCode_url() {
			return code_url;
		}
	}

}
