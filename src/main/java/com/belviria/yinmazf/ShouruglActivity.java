/*
 * Reuses the level-list screen for sub-merchants: the constructor swaps the endpoint and request
 * flag before onCreate runs, and getList casts the reply to the type that flag yields.
 */
package com.belviria.yinmazf;

import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.Getmesg_yuangong_list_Info;
import com.belviria.yinmazf.info.Shanghu_xiajimsg_Info;

import java.util.List;

/**
 * 我的下级商户（flag 324），分页；列表和翻页同 YuangonglistlActivity。
 */
public class ShouruglActivity extends YuangonglistlActivity {

	public ShouruglActivity() {
		url = WebSite.my_shangpu_xiaji_new;
		flag = Constant.XIAJIXINXI_TWO;
	}

	@Override
	protected String getTitleText() {
		return "下级商户";
	}

	@Override
	protected List<Getmesg_yuangong_list_Info> getList(Object result) {
		return ((Shanghu_xiajimsg_Info) result).getData();
	}
}
