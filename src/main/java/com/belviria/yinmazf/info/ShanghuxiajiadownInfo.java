/*
 * Pairs the outcome with counts and totals for four levels, one Level each, plus an overall count
 * and total, all kept as strings.
 */
package com.belviria.yinmazf.info;

/**
 * 下级商户统计
 */
public class ShanghuxiajiadownInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	/**
	 * The overall count and total are separate fields; nothing here derives them from the four
	 * levels.
	 */
	public static class Data {

		private Level one;
		private Level two;
		private Level three;
		private Level four;
		private String count;
		private String total;

		public Level getOne() {
			return one;
		}

		public Level getTwo() {
			return two;
		}

		public Level getThree() {
			return three;
		}

		public Level getFour() {
			return four;
		}

		public String getCount() {
			return count;
		}

		public String getTotal() {
			return total;
		}
	}

	/**
	 * One level's count and total, as strings that callers parse before any arithmetic.
	 */
	public static class Level {

		private String count;
		private String total;

		public String getCount() {
			return count;
		}

		public String getTotal() {
			return total;
		}
	}

}
