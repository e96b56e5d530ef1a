/*
 * One wallet icon: the same two URL fields as AD_DataInfo plus a caption, all strings with getters
 * only.
 */
package com.belviria.yinmazf.info;

/**
 * 钱包图标: pic_url is the icon, picurl the page it opens, remark its caption.
 */
public class AD_DataInfo_two {

	private String pic_url;
	private String picurl;
	private String remark;

	public String getPic_url() {
		return pic_url;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getRemark() {
		return remark;
	}

}
