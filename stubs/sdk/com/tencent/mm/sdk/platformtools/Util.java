/*
 * Stand-in for the old WeChat open SDK's helper (com.tencent.mm.sdk.platformtools.Util). Not
 * served in a form that fits: the served WeChat SDK lives in another package
 * (com.tencent.mm.opensdk). This compresses for real, as the SDK's helper does.
 */
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	/** The bitmap as PNG bytes; recycles the bitmap when needRecycle is true. */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
