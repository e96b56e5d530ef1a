/*
 * Pairs the outcome with one ShopInfo, which may be null.
 */
package com.belviria.yinmazf.info;

/**
 * 店铺信息返回
 */
public class Shop {

	private ResultInfo result;
	private ShopInfo data;

	public ResultInfo getResult() {
		return result;
	}

	public ShopInfo getData() {
		return data;
	}

}
