/*
 * One level record with every number kept as a string, plus its pay_type list of
 * Get_dj_list_payeInfo entries. Sj_oneAdapter shows name and num1 in each row and appends 人 to
 * num1.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 一个等级: num is the count needed to reach it, num1 the user's direct members at it.
 */
public class Get_dj_listDataInfo {

	private String id;
	private String level;
	private String name;
	private String num;
	private String num1;
	private String own_rate;
	private ArrayList<Get_dj_list_payeInfo> pay_type;

	public String getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public String getNum1() {
		return num1;
	}

	public String getOwn_rate() {
		return own_rate;
	}

	public ArrayList<Get_dj_list_payeInfo> getPay_type() {
		return pay_type;
	}

}
