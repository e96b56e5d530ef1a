/*
 * Pairs the outcome with a Data holding only is_exist, a string flag, reached through
 * getData().getIs_exist().
 */
package com.belviria.yinmazf.info;

/**
 * 是否有新闻
 */
public class XinwenyuanInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String is_exist;

		public String getIs_exist() {
			return is_exist;
		}
	}

}
