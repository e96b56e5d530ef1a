/*
 * Response holder whose data wraps the tracking list, so traces are read as getData().getList().
 * Each Trace holds a time string and a context string.
 */
package com.belviria.yinmazf.info;

import java.util.List;

/**
 * 物流跟踪 (flag 50).
 */
public class ExpressInfo {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private List<Trace> list;

		public List<Trace> getList() {
			return list;
		}
	}

	public static class Trace {

		private String time;
		private String context;
	}

}
