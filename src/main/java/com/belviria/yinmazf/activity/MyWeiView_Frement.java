/*
 * A static holder with no behaviour; its values are shared across the app and last until
 * overwritten.
 */
package com.belviria.yinmazf.activity;

/**
 * 购物车网页的标题和地址，SecondActivity 切换标签时设置。
 */
public class MyWeiView_Frement {
	public static String title_new;
	public static String url_new;
}
