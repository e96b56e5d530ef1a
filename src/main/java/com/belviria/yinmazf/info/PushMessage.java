/*
 * Holds a message's title, content and addtime as strings; addtime is not parsed into a date here.
 */
package com.belviria.yinmazf.info;

/**
 * 一条推送消息
 */
public class PushMessage {

	private String title;
	private String content;
	private String addtime;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getAddtime() {
		return addtime;
	}

}
