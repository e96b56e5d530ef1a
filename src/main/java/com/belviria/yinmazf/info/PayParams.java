/*
 * Holds the mobile, order and card details for a payment as read-only strings. There are no
 * setters, so nothing in this class fills them, and any field left unassigned stays null.
 */
package com.belviria.yinmazf.info;

/**
 * 支付参数
 */
public class PayParams {

	private String mobile;
	private String order_sn;
	private String order_type;
	private String credit_no;
	/**
	 * credit_year is one String; nothing here splits it into parts or checks its form.
	 */
	private String credit_year;
	private String credit_cvv;
	private String card_no;
	private String card_name;
	private String bank_id;

	public String getMobile() {
		return mobile;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getOrder_type() {
		return order_type;
	}

	public String getCredit_no() {
		return credit_no;
	}

	public String getCredit_year() {
		return credit_year;
	}

	public String getCredit_cvv() {
		return credit_cvv;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getCard_name() {
		return card_name;
	}

	public String getBank_id() {
		return bank_id;
	}

}
