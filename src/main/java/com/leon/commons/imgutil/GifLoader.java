package com.leon.commons.imgutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.leon.Appconfig.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GifLoader {

	private WebView webView;
	// FileCache
	FileCache fileCache;
	// 线程池
	ExecutorService executorService;
	private Bitmap bitmap;
	public String url; // 加载图片的url
	private Context context;
	private Activity activity;
	private int screenDensity;
	private ProgressBar progress;
	private int downLoadSize = 0; // 图片图片大小以及下载的进度
	private int fileSize = 0;
	private File file;
	private String imageFileName;
	private int isLoad; // 图片加载状态：1 已加载，2 下载中
	private String cachePath;
	private String baseUrl;

	private int POOL_SIZE = 3; // 单个CPU线程池大小

	public GifLoader(Context context, Activity activity) {

		fileCache = new FileCache(context);

		this.context = context;
		this.activity = activity;

		// 线程池的线程数量为每个CPU 3 个
		int cpuNums = Runtime.getRuntime().availableProcessors();
		// Three threads per available processor, e.g. 4 cores give a pool of 12 threads.
		executorService = Executors.newFixedThreadPool(POOL_SIZE * cpuNums);

		// 获取当前屏幕的DPI ，根据dpi缩放
		screenDensity = activity.getResources().getDisplayMetrics().densityDpi;
	}

	public void DisplayImage(String url, WebView webView, ProgressBar progress) {

		this.progress = progress;
		this.webView = webView;

		webView.setBackgroundColor(Color.BLACK);
		WebSettings webSettings = webView.getSettings();
		ZoomDensity zoomDensity = ZoomDensity.MEDIUM;
		// Densities other than low, medium and high keep the MEDIUM default set above.
		switch (screenDensity) {
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = ZoomDensity.FAR;
			break;
		}

		webSettings.setDefaultZoom(zoomDensity);
		webSettings.setJavaScriptEnabled(false);
		webView.requestFocus();

		this.url = url;

		executorService.execute(new PhotosLoader());

	}

	private void SendMessage(int id) {
		Message msg = new Message();
		msg.what = id;
		handler.sendMessage(msg);
	}

	/**
	 * Created on the thread that builds the GifLoader, so messages are handled there. What 1
	 * means: update the bar from downLoadSize. What 2 means: getGif has finished, so show the
	 * WebView and load the image.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				progress.setProgress(downLoadSize);
				break;
			case 2:
				progress.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);

				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The base URL must be the same directory getGif read from, so that the bare
					// file name in the img src resolves to the cached file. The else branch relies
					// on cachePath, which getGif sets on that path.
					baseUrl = "file:///"
							+ ImageCache
									.getDiskCacheDir(context,
											AppConfig.PATH_IMG) + "/";
				} else {
					baseUrl = "file://" + cachePath + "/";

				}
				String html = "<html>"
						+ "<center>"
						+ "<img src=\""
						+ imageFileName
						+ "\">"
						+ "</center>" + "</html>";
				webView.loadDataWithBaseURL(baseUrl, html, "text/html",
						"UTF-8", "");
				break;
			default:
				break;				
			}
			super.handleMessage(msg);
		}
	};

	class PhotosLoader implements Runnable {

		@Override
		public void run() {
			// Runs on a pool thread. imageFileName must be assigned before message 2 is sent,
			// because the handler reads it.
			imageFileName = getGif(url);
			SendMessage(2);
		}

	}

	/**
	 * Returns only the cache file name (the disk hash key of the url), not a path. The decoded
	 * bitmap only tells whether a cached copy exists. When it does not, the url is downloaded into
	 * the file from fileCache; a download that fails deletes that file again.
	 */
	public String getGif(String url) {
		file = fileCache.getFile(url);
		String cacheKey = ImageCache.hashKeyForDisk(url);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String cachedPath = ImageCache.getDiskCacheDir(context, AppConfig.PATH_IMG)
					+ "/" + cacheKey;

			Log.e("dd", cachedPath);
			bitmap = BitmapFactory.decodeFile(cachedPath);

		} else {
			File cacheDir = context.getCacheDir();
			cachePath = cacheDir.getPath();
			Log.e("path..", cachePath);
			bitmap = BitmapFactory.decodeFile(cachePath + "/" + cacheKey);

		}
		if (bitmap != null) {
			// 缓存中存在此图片
			isLoad = 1;
		} else {
			try {
				// getGif runs on a pool thread; the bar is shown on the UI thread.
				progress.post(new Runnable() {
					public void run() {
						progress.setVisibility(View.VISIBLE);
					}
				});
				int count;
				byte bmpByte[] = new byte[1024];
				URL imgUrl = new URL(url); // 创建URL连接
				HttpURLConnection conn = (HttpURLConnection) imgUrl
						.openConnection();
				// This can be -1 when the server sends no length. Then fileSize never equals
				// downLoadSize, and isLoad stays 2.
				fileSize = conn.getContentLength(); // 图片长度
				progress.setMax(fileSize);

				conn.setConnectTimeout(30000); // 设置连接超时为30秒
				conn.setReadTimeout(30000); // 设置获取数据超时时间为30秒
				conn.setInstanceFollowRedirects(true);
				InputStream is = conn.getInputStream(); // 得到InputStream 输入流
				OutputStream os = new FileOutputStream(file); // 输出流
				// 输出到文件

				downLoadSize = 0;
				while ((count = is.read(bmpByte, 0, 1024)) != -1) {// 1024为读取长度
					downLoadSize += count;

					os.write(bmpByte, 0, count);// 写入文件
					// One progress message per chunk read, at most 1024 bytes each.
					SendMessage(1);
					isLoad = 2;
					if (fileSize == downLoadSize)
						isLoad = 1;
				}
				os.flush();
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A failed download leaves no partial file to be shown or kept as the cached copy.
				file.delete();
			}
		}

		return cacheKey;

	}

}
