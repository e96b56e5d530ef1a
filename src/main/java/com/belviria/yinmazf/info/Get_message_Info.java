/*
 * Response holder whose data is the PushMessage list itself, with no wrapper object.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 消息列表 (flag 163).
 */
public class Get_message_Info {

	private ResultInfo result;
	private List<PushMessage> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<PushMessage> getData() {
		return data;
	}

}
