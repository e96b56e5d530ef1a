/*
 * Response holder whose nested Data carries a single url string, read as getData().getUrl().
 */
package com.belviria.yinmazf.info;

/**
 * 快捷支付账户 (flags 771, 772): url is the page to open.
 */
public class Get_zhangyumessage_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String url;

		public String getUrl() {
			return url;
		}
	}

}
