/*
 * Holds a level's code, name, own_rate and head_img as read-only strings; own_rate is not parsed
 * into a number here.
 */
package com.belviria.yinmazf.info;

/**
 * 用户等级：等级代码、名称、费率、头像
 */
public class User_level {

	private String level;
	private String name;
	private String own_rate;
	private String head_img;

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getOwn_rate() {
		return own_rate;
	}

	public String getHead_img() {
		return head_img;
	}

}
