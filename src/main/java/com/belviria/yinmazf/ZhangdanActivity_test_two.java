/*
 * Second message tab: the same fragment with the push-notice endpoint and flag set in the
 * constructor, and getList casting to the reply type that flag produces.
 */
package com.belviria.yinmazf;

import com.belviria.yinmazf.appconfig.Constant;
import com.belviria.yinmazf.appconfig.WebSite;
import com.belviria.yinmazf.info.PushMessage;
import com.belviria.yinmazf.info.Tuisong_message_Info;

import java.util.List;

/**
 * 消息中心第二页：收款通知（flag 363）。
 */
public class ZhangdanActivity_test_two extends ZhangdanActivity_test {

	public ZhangdanActivity_test_two() {
		url = WebSite.tuison_new;
		flag = Constant.TUISONG_MESSAGE_new;
	}

	@Override
	protected List<PushMessage> getList(Object result) {
		return ((Tuisong_message_Info) result).getData();
	}
}
