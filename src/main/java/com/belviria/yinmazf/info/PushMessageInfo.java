/*
 * Carries only the request outcome, with no message data.
 */
package com.belviria.yinmazf.info;

/**
 * 推送消息
 */
public class PushMessageInfo {

	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}

}
