/*
 * Pairs the outcome with a nested Data whose list holds untyped Object entries, which callers must
 * cast or inspect.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 供应商店铺
 */
public class ProviderShopInfo {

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
