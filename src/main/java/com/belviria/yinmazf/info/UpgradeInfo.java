/*
 * Pairs the outcome with a Data that holds only sn, reached through getData().getSn().
 */
package com.belviria.yinmazf.info;

/**
 * 升级返回
 */
public class UpgradeInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String sn;

		public String getSn() {
			return sn;
		}
	}

}
