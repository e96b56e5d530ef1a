/*
 * Stateless static helpers. They map a class to a type code, check whether a package is installed,
 * parse a date string, resize and copy arrays, copy streams, and compare the OS release string
 * with a version prefix.
 */
package com.belviria.yinmazf.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.Time;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SysUtils {

	/**
	 * Type codes returned by getClassFlag. The values have gaps, such as 2, 6 and 8, so they are
	 * not usable as contiguous indexes.
	 */
	public static final int CF_EMPTY = 0;
	public static final int CF_OBJECT = 1;
	public static final int CF_BOOLEAN = 3;
	public static final int CF_CHAR = 4;
	public static final int CF_BYTE = 5;
	public static final int CF_SHORT = 7;
	public static final int CF_INT = 9;
	public static final int CF_LONG = 11;

	public static final int CF_FLOAT = 13;
	public static final int CF_DOUBLE = 14;
	public static final int CF_DECIMAL = 15;
	public final static int CF_DATETIME = 16;
	public final static int CF_STRING = 18;

	/**
	 * Each primitive and its wrapper share one code, so int.class and Integer.class both give
	 * CF_INT (9). Matching uses exact equality, so subclasses and java.util.Date fall to
	 * CF_OBJECT. A null class gives CF_EMPTY.
	 */
	public static int getClassFlag(Class<?> clazz) {
		int res;
		if (clazz == null)
			res = CF_EMPTY;
		else if (clazz.equals(boolean.class) || clazz.equals(Boolean.class))
			res = CF_BOOLEAN;
		else if (clazz.equals(char.class) || clazz.equals(Character.class))
			res = CF_CHAR;
		else if (clazz.equals(byte.class) || clazz.equals(Byte.class))
			res = CF_BYTE;
		else if (clazz.equals(short.class) || clazz.equals(Short.class))
			res = CF_SHORT;
		else if (clazz.equals(int.class) || clazz.equals(Integer.class))
			res = CF_INT;
		else if (clazz.equals(long.class) || clazz.equals(Long.class))
			res = CF_LONG;
		else if (clazz.equals(float.class) || clazz.equals(Float.class))
			res = CF_FLOAT;
		else if (clazz.equals(double.class) || clazz.equals(Double.class))
			res = CF_DOUBLE;
		else if (clazz.equals(BigDecimal.class))
			res = CF_DECIMAL;
		else if (clazz.equals(Time.class))
			res = CF_DATETIME;
		else if (clazz.equals(String.class))
			res = CF_STRING;
		else
			res = CF_OBJECT;

		return res;
	}

	//判断手机中是否安装相应的软件包
	public static boolean isAvilible(Context context, String packageName) {  
        //获取packagemanager  
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息  
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);  
        //用于存储所有已安装程序的包名  
        List<String> pName = new ArrayList<String>();  
        //从pinfo中将包名字逐一取出，压入pName list中  
        if(pinfo != null){  
            // Collects every installed package name and then searches that list. The result is
            // false when the package list is null.
            for(int i = 0; i < pinfo.size(); i++){  
                String pn = pinfo.get(i).packageName;  
                pName.add(pn);  
            }  
        }  
        //判断pName中是否有目标程序的包名，有TRUE，没有FALSE  
        return pName.contains(packageName);  
    }

	/**
	 * Parsing with a ParsePosition returns null instead of throwing when the text does not match
	 * "yyyy-MM-dd HH:mm". Text after the minutes is ignored, and null input also gives null.
	 */
	public static Date stringToDate(String dateStr) {
		Date currentTime = null;
		if (dateStr != null) {
			ParsePosition pos = new ParsePosition(0);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			currentTime = formatter.parse(dateStr, pos);
		}
		return currentTime;
	}

	/**
	 * Allocates newSize slots and copies the first min(old, new) elements. For example, resizing
	 * length 5 to 3 keeps elements 0 to 2. A null oldArray yields an array of nulls, and a
	 * negative newSize throws NegativeArraySizeException.
	 */
	public static Object[] resizeArray(Object oldArray[], int newSize) {
		Object newArray[] = new Object[newSize];
		if (oldArray != null) {
			int oldSize = oldArray.length;
			int preserveLength = Math.min(oldSize, newSize);
			if (preserveLength > 0)
				copyArray(oldArray, 0, newArray, 0, preserveLength);
		}
		return newArray;
	}

	/**
	 * Works the same as the Object version; the extra slots hold '\0'.
	 */
	public static char[] resizeArray(char oldArray[], int newSize) {
		char newArray[] = new char[newSize];
		if (oldArray != null) {
			int oldSize = oldArray.length;
			int preserveLength = Math.min(oldSize, newSize);
			if (preserveLength > 0)
				copyArray(oldArray, 0, newArray, 0, preserveLength);
		}
		return newArray;
	}

	/**
	 * Copies element by element with no bounds check. An out-of-range index throws part way
	 * through and leaves target partly written.
	 */
	public static void copyArray(byte src[], int startIndex, byte target[], int offset, int count) {
		for (int i = 0; i < count; i++)
			target[offset + i] = src[startIndex + i];
	}

	public static void copyArray(Object src[], int startIndex, Object target[], int offset, int count) {
		for (int i = 0; i < count; i++)
			target[offset + i] = src[startIndex + i];
	}

	public static void copyArray(char src[], int startIndex, char target[], int offset, int count) {
		for (int i = 0; i < count; i++)
			target[offset + i] = src[startIndex + i];
	}

	/**
	 * True when innerClass is the same as, extends or implements outerClass.
	 */
	public static boolean extendsClass(Class<?> innerClass, Class<?> outerClass) {
		return outerClass.isAssignableFrom(innerClass);
	}

	/**
	 * Copies in 256-byte chunks until read returns 0 or -1. Neither stream is flushed or closed
	 * here.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte buffer[] = new byte[256];
		int len;
		while ((len = input.read(buffer)) > 0)
			output.write(buffer, 0, len);

	}

	public static void copyStream(InputStream input, OutputStream output, int count) throws IOException {
		byte buffer[] = new byte[256];
		int len;
		// Each read asks for at most the bytes still remaining, capped at 256. For example, count
		// 600 reads 256, 256 and then 88. The loop stops when the remainder reaches 0, because a
		// zero-length read returns 0, or at end of stream.
		for (int index = count; (len = input.read(buffer, 0, index < 256 ? index : 256)) > 0; index -= len)
			output.write(buffer, 0, len);

	}

	/**
	 * Compares the device OS release with sPrefix one dot-separated segment at a time over their
	 * shared count. A longer segment counts as larger; otherwise the first differing character
	 * decides. Only the sign of the result is meaningful. For example, release "10" against "9"
	 * gives 2-1=1.
	 */
	public static int compareVersion(String sPrefix)
	{
		String curSDKVer[] = android.os.Build.VERSION.RELEASE.split("\\.");
		String prefixSDKVer[] = sPrefix.split("\\.");
		int count = curSDKVer.length >= prefixSDKVer.length ? prefixSDKVer.length : curSDKVer.length, preResult = 0;

		for (int i = 0; i < count; ++i) {
			preResult = curSDKVer[i].length() - prefixSDKVer[i].length();
			if (0 != preResult)
				return preResult;

			for (int j = 0; j < curSDKVer[i].length(); ++j) {
				preResult = curSDKVer[i].charAt(j) - prefixSDKVer[i].charAt(j);
				if (0 != preResult)
					return preResult;
			}
		}

		// When all shared segments are equal, the string with fewer segments ranks lower. For
		// example, "4.4" against "4.4.2" gives 2-3=-1.
		return curSDKVer.length - prefixSDKVer.length;
	}

}
