/*
 * Response holder whose nested Data carries is_upgrade as a string flag, read as
 * getData().getIs_upgrade().
 */
package com.belviria.yinmazf.info;

/**
 * 是否已升级 (flag 845): is_upgrade "1" means yes.
 */
public class Get_zidong_xuyao_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String is_upgrade;

		public String getIs_upgrade() {
			return is_upgrade;
		}
	}

}
