/*
 * Response holder pairing a ResultInfo status with a ContentData payload.
 */
package com.belviria.yinmazf.info;

/**
 * 内容 (flag 36).
 */
public class ContentInfo {

	private ResultInfo result;
	private ContentData data;

	public ResultInfo getResult() {
		return result;
	}

	public ContentData getData() {
		return data;
	}

}
