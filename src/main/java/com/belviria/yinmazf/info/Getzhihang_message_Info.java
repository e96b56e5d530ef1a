/*
 * Response holder with getters only: a ResultInfo status and a list of Branch entries. Each Branch
 * is a code plus a display name, the same shape as BankInfo.Bank.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 支行列表 (flag 365).
 */
public class Getzhihang_message_Info {

	private ResultInfo result;
	private ArrayList<Branch> data;

	public ResultInfo getResult() {
		return result;
	}

	public ArrayList<Branch> getData() {
		return data;
	}

	/**
	 * 一个支行.
	 */
	public static class Branch {

		private String code;
		private String name;

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

}
