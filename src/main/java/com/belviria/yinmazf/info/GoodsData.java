/*
 * Wraps one page of goods items as a list, which has no default and may be null.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 一页商品.
 */
public class GoodsData {

	private List<GoodListInfo> list;

	public List<GoodListInfo> getList() {
		return list;
	}

}
