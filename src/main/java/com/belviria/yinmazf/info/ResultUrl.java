/*
 * Holds a single url string, read-only and null by default.
 */
package com.belviria.yinmazf.info;

/**
 * 上传文件后返回的文件地址
 */
public class ResultUrl {

	private String url;

	public String getUrl() {
		return url;
	}

}
