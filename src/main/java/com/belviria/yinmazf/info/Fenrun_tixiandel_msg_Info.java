/*
 * Response holder whose data is the list of Zhangdan_twoMessage rows itself, not wrapped in a
 * further object.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 提现记录 (flag 504): data is one page of withdrawals (money, addtime, status).
 */
public class Fenrun_tixiandel_msg_Info {

	private ResultInfo result;
	private List<Zhangdan_twoMessage> data;

	public ResultInfo getResult() {
		return result;
	}

	public List<Zhangdan_twoMessage> getData() {
		return data;
	}

}
