/*
 * Response holder whose data is the Fenrunmsg_ListInfo row list itself, with no wrapper object.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 分润明细 (flags 503, 847): data is one page of rows.
 */
public class Fenrundel_msg_Info {

	private ResultInfo result;
	private List<Fenrunmsg_ListInfo> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Fenrunmsg_ListInfo> getData() {
		return data;
	}

}
