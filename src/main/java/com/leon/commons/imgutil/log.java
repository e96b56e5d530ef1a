/*
 * Sends error and info messages to logcat under one fixed tag, so all of this output can be
 * filtered together.
 */
package com.leon.commons.imgutil;

import android.util.Log;

/**
 * 日志输出，统一使用一个标签。
 */
public class log {

	private static final String TAG = "yinmazf";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
