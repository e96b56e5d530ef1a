/*
 * Holds app-wide settings in static, mostly mutable fields: two server base addresses, a text
 * encoding, a PAGE value kept as a string, an OS code, two Boolean flags and a photo directory
 * under external storage.
 */
package com.belviria.yinmazf.appconfig;

import android.os.Environment;

/**
 * 
 * 
 * @功能 App配置
 * 
 */
public class AppConfig {
	public static String SERVER_HOST = "https://api.shop-server.example/";
	public static String SERVER_HOST_new = "https://merchant.shop-server.example/";
	public static String encode = "utf-8";
	public static String PAGE = "10";
	public static final String PATH_PHOTO = Environment
			.getExternalStorageDirectory().toString() + "/yunshang/Camera/";
	public static String PATH_IMG = "L_IMG_yinmazf";
	public static Boolean OnStart = true;
	public static String OS = "1";
	public static Boolean IsHead = true;
	
}
