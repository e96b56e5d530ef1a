/*
 * Holds phone, name, number, bank and price as read-only strings; with no setters, nothing in this
 * class fills them.
 */
package com.belviria.yinmazf.info;

/**
 * 提现参数
 */
public class Tixianinfo_up {

	private String tel;
	private String name;
	private String number;
	private String bank;
	private String price;

	public String getTel() {
		return tel;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getBank() {
		return bank;
	}

	public String getPrice() {
		return price;
	}

}
