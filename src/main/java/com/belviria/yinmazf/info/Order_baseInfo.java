/*
 * Serves both as one order read back from a request and as the holder of parameters for order,
 * list and payment requests. Only money, status, page_new, paid, pay_type, ptid and toid can be
 * set; sn, message, name, p and sent are read-only here.
 */
package com.belviria.yinmazf.info;

/**
 * 订单, and the parameters of the order, list and payment requests. Most new flags send usid from
 * paid, p from page_new; flag 506 sends lvid from ptid, 844 upgrade_id from toid.
 */
public class Order_baseInfo {

	private String sn;
	/**
	 * money is a String, so amounts keep whatever text they were given; nothing here parses or
	 * rounds them.
	 */
	private String money;
	private String message;
	private String name;
	private String status;
	/**
	 * p has no setter, so a page number for a request has to go in through setPage_new.
	 */
	private String p;
	private String page_new;
	private String paid;
	private String pay_type;
	private String sent;
	private String ptid;
	private String toid;

	public String getSn() {
		return sn;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getP() {
		return p;
	}

	public String getPage_new() {
		return page_new;
	}

	public void setPage_new(String page_new) {
		this.page_new = page_new;
	}

	public String getPaid() {
		return paid;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getSent() {
		return sent;
	}

	public String getPtid() {
		return ptid;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	public String getToid() {
		return toid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

}
