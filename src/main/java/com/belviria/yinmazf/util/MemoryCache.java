/*
 * Holds decoded bitmaps in memory keyed by url, shared through one lazily created instance;
 * LruCache drops the least recently used entries once their summed size passes the limit.
 */
package com.belviria.yinmazf.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片内存缓存，以图片的url为键，最多占用应用可用内存的八分之一。
 */
public class MemoryCache {

	private static MemoryCache instance;

	private LruCache<String, Bitmap> cache;

	private MemoryCache() {
		// All sizes are in KB: with a 256 MB heap maxKb is 262144, so the limit is 32768 KB.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
		cache = new LruCache<String, Bitmap>(maxKb / 8) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Must be in the same unit as the limit: a 480x800 ARGB_8888 bitmap counts as
				// 1536000 / 1024 = 1500 KB.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public static synchronized MemoryCache getInstance() {
		if (instance == null) {
			instance = new MemoryCache();
		}
		return instance;
	}

	public Bitmap getBitmapFromCache(String url) {
		return cache.get(url);
	}

	public void addBitmapToCache(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
