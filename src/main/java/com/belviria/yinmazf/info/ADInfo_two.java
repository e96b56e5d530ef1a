/*
 * Response holder with getters only: a ResultInfo status and the AD_DataInfo_two icon entries,
 * kept in list order.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 钱包图标 (flag 843): data holds the eight icon entries, in display order.
 */
public class ADInfo_two {

	private ResultInfo result;
	private ArrayList<AD_DataInfo_two> data;

	public ResultInfo getResult() {
		return result;
	}

	public ArrayList<AD_DataInfo_two> getData() {
		return data;
	}

}
