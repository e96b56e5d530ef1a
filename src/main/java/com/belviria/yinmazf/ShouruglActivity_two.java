/*
 * Shows the same sub-merchant list; its constructor runs after the parent's and replaces only the
 * endpoint, keeping the parent's flag and reply cast.
 */
package com.belviria.yinmazf;

import com.belviria.yinmazf.appconfig.WebSite;

/**
 * 未认证的下级商户（flag 324，另一个接口）。
 */
public class ShouruglActivity_two extends ShouruglActivity {

	public ShouruglActivity_two() {
		url = WebSite.my_shangpu_weirenzheng_xiaji_new;
	}

	@Override
	protected String getTitleText() {
		return "未认证商户";
	}
}
