/*
 * Pairs the outcome with a Shenji_data_info, which is null until assigned.
 */
package com.belviria.yinmazf.info;

/**
 * 版本更新返回
 */
public class Shenji_all_Info {

	private ResultInfo result;
	private Shenji_data_info data;

	public ResultInfo getResult() {
		return result;
	}

	public Shenji_data_info getData() {
		return data;
	}

}
