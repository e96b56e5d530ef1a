/*
 * Response holder whose nested Data carries provinces, cities and districts as three flat lists.
 * They link only through pid fields: each CityDataInfo pid matches a province id, and each
 * AreaDataInfo pid matches a city id.
 */
package com.belviria.yinmazf.info;

import java.util.ArrayList;

/**
 * 省市区 (flag 364): the three region lists.
 */
public class Getcity_message_Info {

	private ResultInfo result;
	private Data data;

	public ResultInfo getResult() {
		return result;
	}

	public Data getData() {
		return data;
	}

	public static class Data {

		private ArrayList<ShenDataInfo> province;
		private ArrayList<CityDataInfo> city;
		private ArrayList<AreaDataInfo> area;

		public ArrayList<ShenDataInfo> getProvince() {
			return province;
		}

		public ArrayList<CityDataInfo> getCity() {
			return city;
		}

		public ArrayList<AreaDataInfo> getArea() {
			return area;
		}
	}

}
