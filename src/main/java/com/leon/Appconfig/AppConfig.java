package com.leon.Appconfig;

import android.os.Environment;

/**
 * 全局变量
 */
public class AppConfig {

	/** 缓存路径 */
	public static final String PATH_PHOTO = Environment
			.getExternalStorageDirectory().toString()
			+ "/L_yinmazf_IMG"+"/Camera/";
	
	/*缓存照片*/
	
	public static final String PATH_IMG = "L_IMG_yinmazf";
	
}
