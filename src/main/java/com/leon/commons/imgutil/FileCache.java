/*
 * Maps a url to a file under one cache directory chosen once per instance: a subdirectory of the
 * external cache when external storage is mounted, otherwise the internal cache directory itself.
 * The file name is the hashed url.
 */
package com.leon.commons.imgutil;

import android.content.Context;
import android.os.Environment;

import com.leon.Appconfig.AppConfig;

import java.io.File;

/**
 * 下载文件的存放位置，与 GifLoader 读取的位置一致：外部存储可用时为
 * ImageCache.getDiskCacheDir(context, "L_IMG_yinmazf")，否则为内部缓存目录；文件名为 url 的 hashKeyForDisk。
 */
public class FileCache {

	private File cacheDir;

	public FileCache(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDir = ImageCache.getDiskCacheDir(context, AppConfig.PATH_IMG);
		} else {
			// In this case files go straight into the internal cache directory, not into a
			// subdirectory.
			cacheDir = context.getCacheDir();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public File getFile(String url) {
		return new File(cacheDir, ImageCache.hashKeyForDisk(url));
	}
}
