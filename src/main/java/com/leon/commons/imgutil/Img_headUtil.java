/*
 * Fetches an image on a new thread per call, optionally crops it to a circle on that same thread,
 * and posts only the final setImageBitmap to the main thread, where views may be changed. Nothing
 * is cached between calls.
 */
package com.leon.commons.imgutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络图片显示到 ImageView：load_img_head 原样显示，load_img_head_top 裁成圆形显示。
 * 每次都重新下载（验证码图片的地址每次不同），下载失败时 ImageView 不变。
 */
public class Img_headUtil {

	/**
	 * Bound to the main looper, so posts run on the UI thread whichever thread first loads the
	 * class.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	public static void load_img_head(Context context, String url, ImageView imageView) {
		load(url, imageView, false);
	}

	public static void load_img_head_top(Context context, String url, ImageView imageView) {
		load(url, imageView, true);
	}

	private static void load(final String url, final ImageView imageView, final boolean round) {
		// One plain thread per call, so quick repeated calls run in parallel and the last download
		// to finish decides what the ImageView shows.
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				final Bitmap show = round ? toRound(bitmap) : bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(show);
					}
				});
			}
		}.start();
	}

	private static Bitmap download(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 取图片中间的正方形，裁成内切圆。
	 */
	private static Bitmap toRound(Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// CLAMP repeats the edge pixels outside the image, but the circle lies inside the square,
		// so they never show.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		android.graphics.Matrix matrix = new android.graphics.Matrix();
		// Shifts the shader so the centre square lines up with the output: a 300x200 image gives
		// size 200 and a shift of -50 on x and 0 on y.
		matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		// Only pixels inside the circle are painted; the corners stay transparent because the
		// output is ARGB_8888.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return output;
	}
}
