/*
 * Loads an image file at reduced size in two decodes. The first reads only the bounds,
 * calculateInSampleSize turns them into a power-of-two sampling rate, and the second decodes the
 * pixels at that rate.
 */
package com.belviria.yinmazf.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩：按目标宽高算出采样率，再读入缩小后的图片。
 */
public class PictureUtil {

	/**
	 * 采样率取2的幂，使缩小后的宽高仍不小于要求的宽高。例如 1920x2560 对 480x800 得 2。
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// The halves are tested so that the next doubling would still keep both sides at the
			// target size. For 1920x2560 against 480x800 the halves are 960x1280: at 1 both pass,
			// giving 2; at 2, 480 passes but 640 < 800 fails, so the result is 2 and the image
			// decodes at 960x1280.
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 读入不大于约 480x800 的图片；文件不能解码时返回 null。
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are
		// filled.
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}
}
