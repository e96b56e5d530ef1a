/*
 * Turns a photo upright in two steps: getPhotoDegree reads the orientation tag from the file's
 * Exif data, and getRotateBitmap rotates the decoded image by that angle.
 * FileCache.getImageFromLocal uses the pair together.
 */
package com.belviria.yinmazf.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 照片方向：读取拍照时记录的旋转角度，并把图片转正。
 */
public class PhotoUtils {

	/**
	 * 返回照片 Exif 中记录的角度（0、90、180、270）；读不到时为 0。
	 */
	public static int getPhotoDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Mirrored orientations and any other value match no case and keep 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 按角度顺时针旋转；角度为 0 时原样返回。
	 */
	public static Bitmap getRotateBitmap(Bitmap bitmap, int degree) {
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// A 90 or 270 degree turn swaps the sides, so 480x640 becomes 640x480; filter true smooths
		// the result. A new bitmap is returned and the input is left as it is.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
