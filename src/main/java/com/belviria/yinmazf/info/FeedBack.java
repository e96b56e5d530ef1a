/*
 * Mutable request object: content and type can be set, while mobile can only be read. Other
 * requests reuse this object, so type may hold a usid and content an amount instead of feedback
 * text.
 */
package com.belviria.yinmazf.info;

/**
 * 意见反馈, and the carrier of usid (in type) for flags 39, 163, 505, 507, 600, 701, 771, 772,
 * 841, 843, 845, 848; flag 505 sends content as the amount.
 */
public class FeedBack {

	private String content;
	private String mobile;
	private String type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMobile() {
		return mobile;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
