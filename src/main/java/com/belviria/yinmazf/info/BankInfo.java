/*
 * Response holder with getters only: a ResultInfo status and the bank list. Each nested Bank pairs
 * the code sent onward with its display name.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 银行列表 (flag 40).
 */
public class BankInfo {

	private ResultInfo result;
	private ArrayList<Bank> data;

	public ResultInfo getResult() {
		return result;
	}

	public ArrayList<Bank> getData() {
		return data;
	}

	/**
	 * 一家银行: code goes out as bank_code.
	 */
	public static class Bank {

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
