/*
 * Response holder whose nested Data carries two strings: is_fix, a code kept as text rather than
 * an int, and fixUrl.
 */
package com.belviria.yinmazf.info;

/**
 * 固定二维码 (flag 841): is_fix "0"-"3", fixUrl the shop's QR page.
 */
public class Get_mendianmessage_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String is_fix;
		private String fixUrl;

		public String getIs_fix() {
			return is_fix;
		}

		public String getFixUrl() {
			return fixUrl;
		}
	}

}
