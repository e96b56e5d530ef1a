/*
 * Holds a bill's type, money, addtime and status as strings, so its codes compare as text: status
 * "1", not 1.
 */
package com.belviria.yinmazf.info;

/**
 * 一条账单：type 0 银联 1 支付宝 2 微信；status 1 成功
 */
public class Zhangdan_twoMessage {

	private String type;
	private String money;
	private String addtime;
	private String status;

	public String getType() {
		return type;
	}

	public String getMoney() {
		return money;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getStatus() {
		return status;
	}

}
