/*
 * Gives disk cache locations and file names. hashKeyForDisk turns any url into a fixed-length name
 * fit for a file, and getDiskCacheDir is shared by the loaders so they read and write the same
 * place.
 */
package com.leon.commons.imgutil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 磁盘缓存的位置和文件名。
 */
public class ImageCache {

	/**
	 * 外部存储可用时为应用的外部缓存目录下的 uniqueName，否则为内部缓存目录下的 uniqueName。
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		String cachePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? context.getExternalCacheDir().getPath()
				: context.getCacheDir().getPath();
		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * 缓存文件名：key 的 MD5，32位小写十六进制。
	 */
	public static String hashKeyForDisk(String key) {
		String cacheKey;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(key.getBytes());
			cacheKey = bytesToHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is not available, the name falls back to the decimal hash code, which may
			// start with a minus sign and is not 32 characters long.
			cacheKey = String.valueOf(key.hashCode());
		}
		return cacheKey;
	}

	private static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF makes a negative byte such as -1 print as "ff" instead of
			// "ffffffff"; single digits get a leading 0, so each byte gives exactly two
			// characters.
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
