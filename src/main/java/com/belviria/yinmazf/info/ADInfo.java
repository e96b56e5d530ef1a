/*
 * Response holder with getters only: a ResultInfo status plus the list of AD_DataInfo entries.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 广告列表 (flag 39): data is the list of ads shown in the wallet gallery.
 */
public class ADInfo {

	private ResultInfo result;
	private ArrayList<AD_DataInfo> data;

	public ResultInfo getResult() {
		return result;
	}

	public ArrayList<AD_DataInfo> getData() {
		return data;
	}

}
