/*
 * Holds the update flag, download address and description as strings; since is_update is a String,
 * a no-update check compares against "0", not 0.
 */
package com.belviria.yinmazf.info;

/**
 * 版本更新信息：is_update 0 无需更新
 */
public class Shenji_data_info {

	private String is_update;
	private String down_url;
	private String version_desc;

	public String getIs_update() {
		return is_update;
	}

	public String getDown_url() {
		return down_url;
	}

	public String getVersion_desc() {
		return version_desc;
	}

}
