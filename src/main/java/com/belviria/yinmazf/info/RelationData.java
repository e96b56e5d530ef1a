/*
 * Pairs the outcome with a nested Data whose list holds untyped Object entries, the same shape as
 * ProviderShopInfo.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 下级商户
 */
public class RelationData {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Object> list;

		public List<Object> getList() {
			return list;
		}
	}

}
