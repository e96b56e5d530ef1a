/*
 * One ad entry holding two separate URL strings, read through getters only.
 */
package com.belviria.yinmazf.info;

/**
 * 一条广告: pic_url is the image, picurl the page opened on a click.
 */
public class AD_DataInfo {

	private String pic_url;
	private String picurl;

	public String getPic_url() {
		return pic_url;
	}

	public String getPicurl() {
		return picurl;
	}

}
