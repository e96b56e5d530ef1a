/*
 * Pairs the outcome with untyped data held as Object, for callers to cast.
 */
package com.belviria.yinmazf.info;

/**
 * 关系信息
 */
public class RelationInfo {

	private ResultInfo result;
	private Object data;

	public ResultInfo getResult() {
		return result;
	}

	public Object getData() {
		return data;
	}

}
