/*
 * Groups what a login returns: the access token, the user's profile, upgrade details and several
 * contact strings, each exposed only through a getter.
 */
package com.belviria.yinmazf.info;

/**
 * 登录返回: recommended the members recommended so far, recommended1 how many are still needed
 * for the next level.
 */
public class LoginData {

	private String access_token;
	/**
	 * profile nests the user's own record, including its level, as a User_profile.
	 */
	private User_profile profile;
	private String recommended;
	private String recommended1;
	private String upgrade_img;
	/**
	 * upgrade nests the fee strings and target ids; it is null when not present.
	 */
	private Upgrade upgrade;
	private String sharelink;
	private String contact;
	private String superiorphone;

	public String getAccess_token() {
		return access_token;
	}

	public User_profile getProfile() {
		return profile;
	}

	public String getRecommended() {
		return recommended;
	}

	public String getRecommended1() {
		return recommended1;
	}

	public String getUpgrade_img() {
		return upgrade_img;
	}

	public Upgrade getUpgrade() {
		return upgrade;
	}

	public String getSharelink() {
		return sharelink;
	}

	public String getContact() {
		return contact;
	}

	public String getSuperiorphone() {
		return superiorphone;
	}

}
