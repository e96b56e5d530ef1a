/*
 * Loads list images in three steps. loadDrawable answers at once from the soft references in
 * memory; otherwise it hands loadImage to a thread pool, which reads the disk cache file or
 * downloads it first. The result is posted to the main thread, where the memory map is filled and
 * the callback runs, so imageCache is written only from that posted task.
 */
package com.leon.commons.imgutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.leon.Appconfig.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 列表图片的异步加载：先查内存，再查磁盘缓存
 * （ImageCache.getDiskCacheDir(context, "L_IMG_yinmazf")/hashKeyForDisk(url)），最后下载并存入磁盘缓存。
 */
public class ImgAsync_List {

	/**
	 * Static, so all instances together run at most three loads at once, and further requests wait
	 * in the pool's queue.
	 */
	private static ExecutorService executorService = Executors.newFixedThreadPool(3);

	/**
	 * Soft references let the garbage collector free bitmaps under memory pressure; a cleared
	 * entry counts as a miss and is loaded again.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback_LW {
		void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}

	/**
	 * 内存中已有时直接返回该图片；否则返回 null，在后台读取或下载，完成后在主线程回调
	 * imageCallback（失败时图片为 null），并把 loadingView（可为 null）隐藏。
	 */
	public Bitmap loadDrawable(final Context context, final String imageUrl,
			final ImageCallback_LW imageCallback, final View loadingView) {
		if (imageUrl == null) {
			return null;
		}
		SoftReference<Bitmap> ref = imageCache.get(imageUrl);
		if (ref != null && ref.get() != null) {
			return ref.get();
		}
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadImage(context, imageUrl);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
						}
						if (loadingView != null) {
							loadingView.setVisibility(View.GONE);
						}
						imageCallback.imageLoaded(bitmap, imageUrl);
					}
				});
			}
		});
		return null;
	}

	private Bitmap loadImage(Context context, String imageUrl) {
		File dir = ImageCache.getDiskCacheDir(context, AppConfig.PATH_IMG);
		File file = new File(dir, ImageCache.hashKeyForDisk(imageUrl));
		// A file that exists but does not decode falls through to a fresh download, which
		// overwrites it.
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			// Bytes go straight into the cache file; if the download fails partway, the catch
			// deletes the partial file so it is not read as a cached image later.
			FileOutputStream os = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			os.close();
			is.close();
			// Decoding from the saved file means the bitmap always matches the disk copy used on
			// the next load.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
			return null;
		}
	}
}
