/*
 * Response holder whose data is one page of Getmesg_yuangong_list_Info merchants, not wrapped.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 某一等级的商户 (flag 506): data is one page.
 */
public class Get_yuangongmsg_Info {

	private ResultInfo result;
	private List<Getmesg_yuangong_list_Info> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Getmesg_yuangong_list_Info> getData() {
		return data;
	}

}
