/*
 * Shows the parent's paged collection list under another title and fetched from another endpoint,
 * while paging, parsing and rows all come from the parent.
 */
package com.belviria.yinmazf;

import com.belviria.yinmazf.appconfig.WebSite;

/**
 * 固定二维码收款明细: ShoukuandelActivity's list from the fixed-QR collections.
 */
public class Shoukuan_gudingdelActivity extends ShoukuandelActivity {

	@Override
	protected String getTitleText() {
		return "固定二维码收款明细";
	}

	@Override
	protected String getUrl() {
		return WebSite.shoukuandel_new_guding;
	}
}
