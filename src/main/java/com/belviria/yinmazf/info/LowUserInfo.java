/*
 * Pairs the outcome with a list of Getmesg_yuangong_list_Info directly, without the nested Data
 * some wrappers use.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 下级用户 (flag 52).
 */
public class LowUserInfo {

	private ResultInfo result;
	private List<Getmesg_yuangong_list_Info> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Getmesg_yuangong_list_Info> getData() {
		return data;
	}

}
