/*
 * Pairs the outcome with a direct list of Getmesg_yuangong_list_Info, the same shape as
 * LowUserInfo.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 下级商户列表
 */
public class Shanghu_xiajimsg_Info {

	private ResultInfo result;
	private List<Getmesg_yuangong_list_Info> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Getmesg_yuangong_list_Info> getData() {
		return data;
	}

}
