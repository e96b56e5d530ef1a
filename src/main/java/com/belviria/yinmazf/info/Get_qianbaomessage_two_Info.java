/*
 * Response holder whose nested Data holds four string totals for collections and profit shares.
 * Callers parse them before adding or comparing, and a field that was never set stays null.
 */
package com.belviria.yinmazf.info;

/**
 * 收款与分润合计 (flag 848).
 */
public class Get_qianbaomessage_two_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private String orderMoney;
		private String shouMoney;
		private String splitnum;
		private String upsplitter;

		public String getOrderMoney() {
			return orderMoney;
		}

		public String getShouMoney() {
			return shouMoney;
		}

		public String getSplitnum() {
			return splitnum;
		}

		public String getUpsplitter() {
			return upsplitter;
		}
	}

}
