/*
 * Pairs the request outcome with the page of goods; either part may be null.
 */
package com.belviria.yinmazf.info;

/**
 * 商品列表 (flags 9, 79, 110).
 */
public class GoodsInfo {

	private ResultInfo result;
	private GoodsData data;

	public ResultInfo getResult() {
		return result;
	}

	public GoodsData getData() {
		return data;
	}

}
