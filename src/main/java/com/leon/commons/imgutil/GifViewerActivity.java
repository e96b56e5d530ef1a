/*
 * Shows the image named by the intent's "imageURL" extra in a WebView by handing the url to
 * GifLoader, and lets the user copy it to a save directory on external storage as img-<id>.gif.
 * onCreate builds the id and save path, then finds the views, binds the click handlers and starts
 * the load, in that order, because the later steps use the views found first. A confirmed single
 * tap toggles the return and save bars with fade animations. onDestroy shuts down the loader's
 * thread pool.
 */
package com.leon.commons.imgutil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belviria.yinmazf.R;
import com.leon.Appconfig.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 全图查看程序
 * 
 */
public class GifViewerActivity extends Activity {		

	protected float mCurrentScale = 1.0f;									// 便利用的缩放倍率
	protected float mScaleFactor;											// 便利用的缩放倍率
	protected int mDoubleTapDirection = 1;									// 双击变大还是变小的标志
	protected GestureDetector mGestureDetector;								// 便利用的手势探测器
	protected MyGestureListener mGestureListener;							// 便利用的手势监听器

	private String imageURL;												// 图片路径
	private String imageID;													// 图片ID
	private String defaultSaveDirectory_String;								// 默认图片保存目录
	private String saveDirectory_String;									// 图片保存目录
	private File saveDirectory_File;										// 图片保存目录
	private WebView webview;												// 图片展示容器
	private LinearLayout return_LL;											// 返回按钮
	private LinearLayout save_LL;											// 保存按钮
	private boolean isImageLoaded = false;									// 图片是否加载完成
	private GifLoader gifloader;
	private ProgressBar progressBar_PB;
	private boolean isInitShowToolbar = true;								// 默认工具栏是否启用的开关
	private boolean isShowToolbar = isInitShowToolbar;						// 工具栏是否启用的开关

	private Animation fade_out_left;										// 渐变动画：淡出 | 左侧
	private Animation fade_in_right;										// 渐变动画：淡入 | 右侧
	private Animation fade_out_right;										// 渐变动画：淡出 | 右侧
	private Animation fade_in_left;											// 渐变动画：淡入 | 左侧

	/**
	 * 方法：创建时执行
	 */
	public void onCreate(Bundle savedInstanceState) {						// 创建时执行
		super.onCreate(savedInstanceState);									// 调用父类的方法
		requestWindowFeature(Window.FEATURE_NO_TITLE);						// 窗口无标题
		setContentView(R.layout.gifviewer);							// 加载图片查看页的容器视图
		System.gc();
		
		imageURL = getIntent().getStringExtra("imageURL");					// 设置图片路径
		// The intent must carry imageURL, since hashCode is called on it directly. The id is the
		// decimal String.hashCode of the url and may be negative, for example "-12345", giving
		// img--12345.gif; the same url always yields the same file name, which is how a repeated
		// save is detected.
		imageID = String.valueOf(imageURL.hashCode());						// 设置图片ID
		defaultSaveDirectory_String = Environment.getExternalStorageDirectory() + "/" + AppConfig.PATH_IMG;
		saveDirectory_String = defaultSaveDirectory_String;					// 设置图片保存目录
		// The activity serves as both the Context and the Activity; GifLoader reads the screen
		// density from it to pick the WebView zoom.
		gifloader = new GifLoader(this, this);

		initComponent();													// 初始化组件
		bindEvent();														// 绑定事件
		initImageData();													// 初始化图片数据
	}

	/**
	 * 方法：初始化组件
	 */
	private void initComponent() {
		mGestureListener = new MyGestureListener();							// 实例化手势（宏观）监听器
		mGestureDetector = new GestureDetector(this, mGestureListener, null);// 实例化手势（微观）探测器
		webview = (WebView) findViewById(R.id.gifviewer_webview);
		progressBar_PB = (ProgressBar) findViewById(R.id.gifviewer_progressbar);
		return_LL = (LinearLayout) findViewById(R.id.gifviewer_linearlayout_return);
		save_LL = (LinearLayout) findViewById(R.id.gifviewer_linearlayout_save);

		// 是否初始化一开始就显示工具栏
		if (isInitShowToolbar) {
			return_LL.setVisibility(View.VISIBLE);
			save_LL.setVisibility(View.VISIBLE);
		}

		// 初始化渐变动画
		fade_out_left = AnimationUtils.loadAnimation(this, R.anim.fade_out_left);
		fade_in_right = AnimationUtils.loadAnimation(this, R.anim.fade_in_right);
		fade_out_right = AnimationUtils.loadAnimation(this, R.anim.fade_out_right);
		fade_in_left = AnimationUtils.loadAnimation(this, R.anim.fade_in_left);
	}

	/**
	 * 方法：绑定事件
	 */
	private void bindEvent() {

		// 返回键的点击事件
		return_LL.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		// 保存键的点击事件
		save_LL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View ibJpeg) {
				// The checks run in order: a saved copy already exists, external storage is
				// mounted, then the save directory either exists or can be created.
				if (isImageLoaded) {
					// isImageExists deletes a copy it measures as empty, so that case falls
					// through to a fresh save.
					if (isImageExists(saveDirectory_String, imageID)) {
						Toast.makeText(GifViewerActivity.this, "图片已经保存过了，在 " + saveDirectory_String + "/img-" + imageID + ".gif", Toast.LENGTH_SHORT).show();
					} else {
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							saveDirectory_File = new File(saveDirectory_String);
							if (saveDirectory_File.exists()) {
								try {
									// The source is the disk-cache file named by
									// hashKeyForDisk(imageURL) under getDiskCacheDir(PATH_IMG),
									// the same path GifLoader.getGif decodes when storage is
									// mounted.
									String cacheKey = ImageCache.hashKeyForDisk(imageURL);
									File file = new File(ImageCache.getDiskCacheDir(
											GifViewerActivity.this, AppConfig.PATH_IMG)
											+ "/" + cacheKey);
									// If the cache file cannot be opened, inputstream stays null;
									// saveImage's first read then throws inside its own try, so it
									// returns false and the failure toast is shown.
									FileInputStream inputstream = null;
									try {
										inputstream = new FileInputStream(file);
									} catch (Exception e) {
										Log.e("eee", e+"");
									}
									if (saveImage(saveDirectory_String, imageID, inputstream)) {
										Toast.makeText(GifViewerActivity.this, "图片已保存到：" + saveDirectory_String + "/img-" + imageID + ".gif", Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(GifViewerActivity.this, "图片保存失败，请重试！", Toast.LENGTH_SHORT).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								// The directory is known not to exist here, so a false from mkdirs
								// means it could not be created.
								if (createFile(saveDirectory_String)) {
									try {
										String cacheKey = ImageCache.hashKeyForDisk(imageURL);
										File file = new File(ImageCache.getDiskCacheDir(
												GifViewerActivity.this, AppConfig.PATH_IMG) + "/" + cacheKey);
										Log.e("file", file+"");
										// Here a missing cache file throws FileNotFoundException
										// before saveImage is called; it is caught below and no
										// toast appears.
										if (saveImage(saveDirectory_String, imageID, new FileInputStream(file))) {
											Toast.makeText(GifViewerActivity.this, "图片已保存到：" + saveDirectory_String + "/img-" + imageID + ".gif", Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(GifViewerActivity.this, "图片保存失败，请重试！", Toast.LENGTH_SHORT).show();
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									Toast.makeText(GifViewerActivity.this, "创建图片保存目录失败，请重试！", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Toast.makeText(GifViewerActivity.this, "无法找到SD卡，请检查设备后重试！", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(GifViewerActivity.this, "图片正在加载中，请稍候保存。", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * 方法：初始化图片数据
	 */
	private void initImageData() {
		// WebView 加载显示图片
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.imageviewer_zoom_in);
		gifloader.DisplayImage(imageURL, webview, progressBar_PB);
		webview.startAnimation(animation);
		// The flag is set as soon as the background load is queued, not when the download
		// completes.
		isImageLoaded = true;
	}

	/**
	 * 方法：图片是否存在？
	 * 
	 * @param String directory
	 *            保存目录
	 * @param String imageID
	 *            图片ID
	 * @return boolean
	 */
	private boolean isImageExists(String directory, String imageID) {
		// Returns false when the file cannot be opened. Otherwise the size comes from available()
		// divided by 1000 with integer division: a 2500-byte file gives 2 and counts as saved,
		// while a 999-byte file gives 0 and is deleted and reported missing.
		Boolean isExists = false;
		Integer fileSize = 0;
		File gifFile_File = new File(directory + "/img-" + imageID + ".gif");

		try {
			FileInputStream fin = new FileInputStream(gifFile_File);
			fileSize = fin.available();
			fileSize = fileSize / 1000;
			fin.close();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return isExists;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return isExists;
		}
		if (gifFile_File.isFile() && fileSize > 0)
			isExists = true;
		else if (fileSize == 0)
			gifFile_File.delete();

		return isExists;
	}

	/**
	 * 方法：保存图片
	 * 
	 * @param String directory
	 *            保存目录
	 * @param String imageID
	 *            图片ID
	 * @param InputStream inputStream_IS
	 *            输入流
	 * @return boolean
	 */
	private boolean saveImage(String directory, String imageID, FileInputStream inputStream_IS) {
		// Overwrites any file of the same name. Returns true only after the whole stream is copied
		// and flushed. Both streams are closed here.
		FileOutputStream outputStream_FOS = null;
		File gifFile_File = null;

		try {
			gifFile_File = new File(directory + "/img-" + imageID + ".gif");
			// createNewFile returns false for an existing file, but the FileOutputStream below
			// truncates it anyway, so the old content is replaced.
			gifFile_File.createNewFile();
			outputStream_FOS = new FileOutputStream(gifFile_File);

			byte[] buffer_B = new byte[4096];
			int count = 0;

			// Copies in 4096-byte chunks, writing only the count actually read, so the last
			// partial chunk is not padded.
			while ((count = inputStream_IS.read(buffer_B)) != -1) {
				outputStream_FOS.write(buffer_B, 0, count);
			}
			outputStream_FOS.flush();
			return true;
		} catch (Exception e) {
			Log.e("eegif", e + "");
			e.printStackTrace();
		} finally {
			try {
				if (outputStream_FOS != null) {
					outputStream_FOS.close();
				}
				if (inputStream_IS != null) {
					inputStream_IS.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after an exception; the finally block has already closed both streams.
		return false;
	}

	/**
	 * 方法：创建目录
	 * 
	 * @param String path
	 *            创建路径
	 * @return boolean
	 */
	private boolean createFile(String path) {
		File file = new File(path);
		return file.mkdirs();
	}

	/**
	 * 重写的方法：绑定屏幕触控事件后返回true
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch, so the detector receives the full down/up sequence
		// it needs to confirm a single tap.
		mGestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * 内部类：手势监听子类
	 */
	class MyGestureListener extends SimpleOnGestureListener {

		/**
		 * 确认：单次触碰屏幕事件
		 * 
		 * @param MotionEvent
		 *            e 触碰屏幕手势事件
		 */
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// The flag is flipped first, so it always describes the state being switched to; each
			// animation is started before its visibility change.
			isShowToolbar = !isShowToolbar;

			if (isShowToolbar) {
				return_LL.startAnimation(fade_in_right);
				save_LL.startAnimation(fade_in_left);
				return_LL.setVisibility(View.VISIBLE);
				save_LL.setVisibility(View.VISIBLE);
			} else {
				return_LL.startAnimation(fade_out_left);
				save_LL.startAnimation(fade_out_right);
				return_LL.setVisibility(View.INVISIBLE);
				save_LL.setVisibility(View.INVISIBLE);
			}
			
			// The superclass result is returned, so this handler's work does not depend on that
			// value.
			return super.onSingleTapConfirmed(e);
		}

	}

	protected void onPause() {
		super.onPause();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
		// shutdown stops new load tasks from being accepted; a download already running is allowed
		// to finish.
		gifloader.executorService.shutdown();
	}

}
