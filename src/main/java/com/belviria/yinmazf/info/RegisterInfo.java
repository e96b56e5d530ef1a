/*
 * Gathers the mobile, password, code, invite, paging and location values that account requests
 * need, as one mutable bean. Every field except lfid has a setter; lfid can only be read, so
 * nothing in this class can make it non-null.
 */
package com.belviria.yinmazf.info;

/**
 * 注册、登录、验证码等参数
 */
public class RegisterInfo {

	private String mobile;
	private String password;
	/**
	 * Unlike the other fields, accessToken is camel case, and its getter and setter follow that
	 * spelling.
	 */
	private String accessToken;
	private String code;
	private String invite_mobile;
	private String ptid;
	/**
	 * p is a String, so a page number is passed as text, for example "1" rather than 1.
	 */
	private String p;
	private String type;
	private String card_no;
	private String cityid;
	private String lfid;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInvite_mobile() {
		return invite_mobile;
	}

	public void setInvite_mobile(String invite_mobile) {
		this.invite_mobile = invite_mobile;
	}

	public String getPtid() {
		return ptid;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getLfid() {
		return lfid;
	}

}
