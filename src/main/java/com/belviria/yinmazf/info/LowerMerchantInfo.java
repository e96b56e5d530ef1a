/*
 * Pairs the outcome with a nested Data whose list holds Getmesg_yuangong_list_Info entries;
 * reaching them takes getData().getList(), and either step may yield null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 下级商户 (flag 25).
 */
public class LowerMerchantInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Getmesg_yuangong_list_Info> list;

		public List<Getmesg_yuangong_list_Info> getList() {
			return list;
		}
	}

}
