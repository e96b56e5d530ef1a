/*
 * Asks ConnectivityManager for the active network and answers true only when one exists and is
 * available. With no active network, getActiveNetworkInfo gives null and the result is false.
 */
package com.leon.commons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public class NetWorkUtil {

	/**
	 * 有可用的活动网络时为真。
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
