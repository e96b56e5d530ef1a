/*
 * Pairs the outcome with a list of PushMessage entries, the same shape as Mage.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 推送消息列表
 */
public class Tuisong_message_Info {

	private ResultInfo result;
	private List<PushMessage> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<PushMessage> getData() {
		return data;
	}

}
