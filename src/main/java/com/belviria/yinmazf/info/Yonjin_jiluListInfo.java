/*
 * Holds one record's user type, type, dateline, username, param, current_rate and price, all
 * read-only strings; dateline, current_rate and price are not parsed here, so callers convert them
 * before formatting or arithmetic.
 */
package com.belviria.yinmazf.info;

/**
 * 一条佣金记录
 */
public class Yonjin_jiluListInfo {

	private String user_type;
	private String type;
	private String dateline;
	private String username;
	private String param;
	private String current_rate;
	private String price;

	public String getUser_type() {
		return user_type;
	}

	public String getType() {
		return type;
	}

	public String getDateline() {
		return dateline;
	}

	public String getUsername() {
		return username;
	}

	public String getParam() {
		return param;
	}

	public String getCurrent_rate() {
		return current_rate;
	}

	public String getPrice() {
		return price;
	}

}
