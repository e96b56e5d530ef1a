/*
 * Response holder whose nested Data holds a sum string and the Get_dj_listDataInfo level list,
 * which is the list type Sj_oneAdapter takes for its rows.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 等级列表 (flag 507).
 */
public class Get_messagedengjixin_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String sum;
		private ArrayList<Get_dj_listDataInfo> list;

		public String getSum() {
			return sum;
		}

		public ArrayList<Get_dj_listDataInfo> getList() {
			return list;
		}
	}

}
