/*
 * Pairs the outcome with a plain list of PushMessage entries, the same shape as
 * Tuisong_message_Info.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 消息 (flag 128).
 */
public class Mage {

	private ResultInfo result;
	private List<PushMessage> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<PushMessage> getData() {
		return data;
	}

}
