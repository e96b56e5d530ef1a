/*
 * Keeps images as files on external storage through one shared instance, whose cache directory is
 * fixed and created when getInstance first runs. Network images are stored and read under the name
 * from ImageCache.hashKeyForDisk(url), so saveBmpToSd and getImage meet on the same file for the
 * same url. Local photos are read through PictureUtil and PhotoUtils. Every write goes through
 * writeBitmap, which returns false on IOException so saveToAlbum can skip the media-scan
 * broadcast.
 */
package com.belviria.yinmazf.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.belviria.yinmazf.appconfig.AppConfig;
import com.leon.commons.imgutil.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的文件缓存，放在外部存储的 AppConfig.PATH_IMG 目录下；网络图片以url的MD5为文件名。
 */
public class FileCache {

	private static FileCache instance;

	private File cacheDir;

	private FileCache() {
		// The directory is created once, when the instance is first built; writeBitmap creates it
		// again if it has gone by the time of a write.
		cacheDir = new File(Environment.getExternalStorageDirectory(), AppConfig.PATH_IMG);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public static synchronized FileCache getInstance() {
		if (instance == null) {
			instance = new FileCache();
		}
		return instance;
	}

	/**
	 * 读取url对应的缓存图片；没有缓存时返回 null。
	 */
	public Bitmap getImage(String url) {
		// The same hashed name that saveBmpToSd writes, so an image saved for a url is found again
		// by that url.
		File file = new File(cacheDir, ImageCache.hashKeyForDisk(url));
		if (!file.exists()) {
			return null;
		}
		// decodeFile gives null when the file exists but cannot be decoded.
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	/**
	 * 把url对应的图片存成缓存文件（PNG）。
	 */
	public void saveBmpToSd(Bitmap bitmap, String url) {
		writeBitmap(new File(cacheDir, ImageCache.hashKeyForDisk(url)), bitmap,
				Bitmap.CompressFormat.PNG);
	}

	/**
	 * 把图片存成缓存目录下的 name（如 "/image1.jpg"），JPEG 格式，返回该文件。
	 */
	public File saveBitmapToFile(String name, Bitmap bitmap) {
		// name is joined to the path as a plain string, so it must start with a separator:
		// "/a.jpg" gives cacheDir/a.jpg, while "a.jpg" gives a file beside cacheDir whose name is
		// the directory name followed by a.jpg.
		File file = new File(cacheDir.getAbsolutePath() + name);
		writeBitmap(file, bitmap, Bitmap.CompressFormat.JPEG);
		return file;
	}

	/**
	 * 读入本地照片：缩小到约 480x800，并按拍照方向转正。
	 */
	public Bitmap getImageFromLocal(String path) {
		// getPhotoDegree reads the Exif tag from the same path; when it gives 0, getRotateBitmap
		// returns the sampled bitmap itself.
		Bitmap bitmap = PictureUtil.getSmallBitmap(path);
		return PhotoUtils.getRotateBitmap(bitmap, PhotoUtils.getPhotoDegree(path));
	}

	/**
	 * 把图片存进相册（外部存储的 Pictures 目录），文件名以 title 开头，并通知媒体库扫描。
	 * 没有图片时不保存，返回 false。
	 */
	public boolean saveToAlbum(Bitmap bitmap, String title, Context context) {
		if (bitmap == null) {
			return false;
		}
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The millisecond timestamp keeps repeated saves with the same title from overwriting each
		// other.
		File file = new File(dir, title + "_" + System.currentTimeMillis() + ".jpg");
		if (!writeBitmap(file, bitmap, Bitmap.CompressFormat.JPEG)) {
			return false;
		}
		// The broadcast asks the media scanner to index the new file so it shows in the gallery.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return true;
	}

	/**
	 * Shared writer for all three save methods; it returns true once the stream is closed, and
	 * false only when an IOException is thrown.
	 */
	private boolean writeBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
		try {
			File parent = file.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 only matters for JPEG; PNG is lossless and ignores it.
			bitmap.compress(format, 100, out);
			out.flush();
			out.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
