/*
 * Holds a user's id, status, mobile, name, bank details and invite url as strings, with the level
 * nested as a User_level. Every field is read-only here and may be null, level included, so check
 * it before chaining getLevel().
 */
package com.belviria.yinmazf.info;

/**
 * 用户资料
 */
public class User_profile {

	private String id;
	private String status;
	private String mobile;
	private String name;
	private String bank_name;
	private String bank_no;
	private String invite_reg_url;
	private User_level level;

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_no() {
		return bank_no;
	}

	public String getInvite_reg_url() {
		return invite_reg_url;
	}

	public User_level getLevel() {
		return level;
	}

}
