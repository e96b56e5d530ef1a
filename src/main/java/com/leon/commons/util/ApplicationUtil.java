/*
 * Reads this app's versionCode from PackageManager and gives 0 when the lookup throws
 * NameNotFoundException, so callers can compare versions without handling the exception.
 */
package com.leon.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息。
 */
public class ApplicationUtil {

	/**
	 * 本应用的 versionCode；取不到时为 0。
	 */
	public static int getLocalVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
