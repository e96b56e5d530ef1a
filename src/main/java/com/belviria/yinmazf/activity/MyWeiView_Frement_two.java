/*
 * Separate fields from MyWeiView_Frement, so setting one tab's page leaves the other's untouched.
 */
package com.belviria.yinmazf.activity;

/**
 * 提现网页的标题和地址，SecondActivity 切换标签时设置。
 */
public class MyWeiView_Frement_two {
	public static String title_new;
	public static String url_new;
}
