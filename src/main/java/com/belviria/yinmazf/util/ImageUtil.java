/*
 * Downloads an image over HTTP on the calling thread and decodes it straight from the response
 * stream, through a lazily created shared instance that holds no state.
 */
package com.belviria.yinmazf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从网络下载图片。会阻塞，须在子线程里调用。
 */
public class ImageUtil {

	private static ImageUtil instance;

	public static synchronized ImageUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ImageUtil();
		}
		return instance;
	}

	/**
	 * 下载url指向的图片；失败或不是图片时返回 null。
	 */
	public Bitmap returnBitMap(String url) {
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream gives null for bytes that are not an image, and any exception is
			// printed and also ends in null.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
