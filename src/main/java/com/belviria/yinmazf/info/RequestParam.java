/*
 * Bundles one request's address, parameter object, Android Context and flag. All four are fixed at
 * construction and only read afterwards.
 */
package com.belviria.yinmazf.info;

import android.content.Context;

/**
 * 一次请求：地址、参数、上下文和请求标志
 */
public class RequestParam {

	private String url;
	private Object params;
	/**
	 * Holding the Context keeps it reachable for as long as this object is referenced.
	 */
	private Context context;
	private int flag;

	public RequestParam(String url, Object params, Context context, int flag) {
		this.url = url;
		this.params = params;
		this.context = context;
		this.flag = flag;
	}

	public String getUrl() {
		return url;
	}

	public Object getParams() {
		return params;
	}

	public Context getContext() {
		return context;
	}

	public int getFlag() {
		return flag;
	}

}
